/*
 * Adapts a no-argument factory to the BindingContext function shape, ignoring the context on each
 * call.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.CoreConfigurator

class ConfiguratorOfNoArgs<C : CoreConfigurator>(
        private val creator: () -> C) : (BindingContext) -> C {
    override fun invoke(bindingContext: BindingContext): C
            = creator.invoke()
}
