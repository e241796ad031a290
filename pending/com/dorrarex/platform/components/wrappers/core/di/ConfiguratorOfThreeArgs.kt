/*
 * Adapts a three-argument configurator factory to a BindingContext function. Each call fetches
 * three values from the container, each under a key built from its own token class, and passes
 * them to creator in first, second, third order.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CoreConfigurator
import app.core.TypeTokens
import app.core.containerAccess

class ConfiguratorOfThreeArgs<P1 : Any, P2 : Any, P3 : Any>(
        private val creator: (P1,P2,P3) -> CoreConfigurator) : (BindingContext) -> CoreConfigurator {
    override fun invoke(bindingContext: BindingContext): CoreConfigurator {
        // Casts to P1, P2 and P3 do not check the type at runtime, so a wrong value fails later,
        // not here.
        return creator.invoke(
                bindingContext.containerAccess()
                        .get(ClassTypeKey(TypeTokens.typeToken(ConfiguratorThreeArgFirstTypeToken().superType),
                                Any::class.java), null) as P1,
                bindingContext.containerAccess()
                        .get(ClassTypeKey(TypeTokens.typeToken(ConfiguratorThreeArgSecondTypeToken().superType),
                                Any::class.java), null) as P2,
                bindingContext.containerAccess()
                        .get(ClassTypeKey(TypeTokens.typeToken(ConfiguratorThreeArgThirdTypeToken().superType),
                                Any::class.java), null) as P3)
    }
}
