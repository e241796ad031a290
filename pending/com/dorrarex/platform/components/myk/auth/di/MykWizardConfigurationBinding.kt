/*
 * Supplies the wizard configuration by calling the module's mykWizardConfiguration function and
 * casting its result; a mismatched result throws ClassCastException.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.MykWizardConfiguration

class MykWizardConfigurationBinding(private val module:ComponentsMykAuthDiConnectionModule) : Function1<BindingContext, MykWizardConfiguration> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): MykWizardConfiguration {
		return module.mykWizardConfiguration.invoke() as MykWizardConfiguration
	}
}
