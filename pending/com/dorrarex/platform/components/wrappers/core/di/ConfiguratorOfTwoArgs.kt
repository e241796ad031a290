/*
 * Adapts a two-argument configurator factory to a BindingContext function: each call fetches two
 * container values, keyed by the two-argument first and second token classes, and passes them to
 * creator.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CoreConfigurator
import app.core.TypeTokens
import app.core.containerAccess

class ConfiguratorOfTwoArgs<P1 : Any, P2 : Any>(
        private val creator: (P1,P2) -> CoreConfigurator) : (BindingContext) -> CoreConfigurator {
    override fun invoke(bindingContext: BindingContext): CoreConfigurator {
        // Casts to P1 and P2 do not check the type at runtime.
        return creator.invoke(
                bindingContext.containerAccess().get(ClassTypeKey(
                        TypeTokens.typeToken(ConfiguratorTwoArgFirstTypeToken().superType), Any::class.java), null) as P1,
                bindingContext.containerAccess().get(ClassTypeKey(
                        TypeTokens.typeToken(ConfiguratorTwoArgSecondTypeToken().superType), Any::class.java), null) as P2)
    }
}
