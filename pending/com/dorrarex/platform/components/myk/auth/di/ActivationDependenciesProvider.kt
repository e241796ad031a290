/*
 * Builds a fresh ActivationDependencies on every call and ignores the binding context it is given.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationDependencies
import app.core.BindingContext

object ActivationDependenciesProvider : (BindingContext) -> ActivationDependencies {
    override fun invoke(bindProvider: BindingContext): ActivationDependencies {
        return ActivationDependencies()
    }
}
