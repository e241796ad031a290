/*
 * Supplies the application initializer by returning the module's
 * applicationInitializationInteractor property; this binding constructs nothing itself.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ApplicationInitializer
import app.core.BindingContext

class ApplicationInitializerBinding(private val module:ComponentsMykAuthDiConnectionModule) : Function1<BindingContext, ApplicationInitializer> {
	override operator fun invoke(`$this$bindProvider`: BindingContext): ApplicationInitializer {
		return  module.applicationInitializationInteractor
	}
}
