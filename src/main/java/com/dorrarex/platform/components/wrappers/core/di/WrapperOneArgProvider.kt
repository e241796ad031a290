/*
 * Adapts a one-argument wrapper factory to a BindingContext function: each call fetches one
 * container value under the WrapperOneArgTypeToken key and returns creator's result.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.TypeTokens
import app.core.get
import app.core.containerAccess

class WrapperOneArgProvider<P : Any, R : Any>(
        private val creator: (P) -> R) : (BindingContext) -> R {
    override fun invoke(bindingContext: BindingContext): R {
        return creator.invoke(bindingContext.containerAccess().get(ClassTypeKey(
                TypeTokens.typeToken(WrapperOneArgTypeToken().superType), Any::class.java), null) as P)
    }
}
