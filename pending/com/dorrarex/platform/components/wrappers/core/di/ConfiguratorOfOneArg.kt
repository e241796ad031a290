/*
 * Adapts a one-argument configurator factory to a BindingContext function: each call looks up the
 * argument in the container and passes it to creator.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CoreConfigurator
import app.core.TypeTokens
import app.core.containerAccess

class ConfiguratorOfOneArg<P : Any>(
        private val creator: (P) -> CoreConfigurator) : (BindingContext) -> CoreConfigurator {
    override fun invoke(bindingContext: BindingContext): CoreConfigurator {
        // The cast to P does not check the type at runtime.
        return creator.invoke(
                bindingContext.containerAccess().get(ClassTypeKey(
                        TypeTokens.typeToken(ConfiguratorOneArgTypeToken().superType), Any::class.java), null) as P)
    }
}
