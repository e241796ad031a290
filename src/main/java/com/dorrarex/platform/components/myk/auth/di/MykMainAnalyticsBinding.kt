/*
 * Returns the module's mykWizardAnalyticsInteractor on every call and ignores the context; invoke
 * narrows the declared Any result to AnalyticsProvider2.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AnalyticsProvider2
import app.core.BindingContext

class MykMainAnalyticsBinding(private val module: ComponentsMykAuthDiConnectionModule) : (BindingContext) -> Any {
    override fun invoke(context: BindingContext): AnalyticsProvider2 {
        return module.mykWizardAnalyticsInteractor
    }
}
