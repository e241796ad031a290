/*
 * Adapts a two-argument wrapper factory to a BindingContext function: each call fetches two
 * container values, keyed by the wrapper first and second token classes, and returns creator's
 * result.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.TypeTokens
import app.core.get
import app.core.containerAccess

class WrapperTwoArgProvider<P1 : Any, P2 : Any, R : Any>(
        private val creator: (P1,P2) -> R) : (BindingContext) -> R {
    override fun invoke(bindingContext: BindingContext): R {
        // P1 is looked up before P2, and neither cast checks the type at runtime.
        return creator.invoke(
                bindingContext.containerAccess().get(ClassTypeKey(
                        TypeTokens.typeToken(WrapperTwoArgFirstTypeToken().superType), Any::class.java), null) as P1,
                bindingContext.containerAccess().get(ClassTypeKey(
                        TypeTokens.typeToken(WrapperTwoArgSecondTypeToken().superType), Any::class.java), null) as P2)
    }
}
