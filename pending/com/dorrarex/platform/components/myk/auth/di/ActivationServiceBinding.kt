/*
 * Binding that builds a new ActivationService with no dependencies each time it is invoked.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationService
import app.core.BindingContext

object ActivationServiceBinding : (BindingContext) -> ActivationService {
    override fun invoke(context: BindingContext): ActivationService {
        return ActivationService()
    }
}
