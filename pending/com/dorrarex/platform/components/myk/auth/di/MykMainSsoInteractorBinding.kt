/*
 * Supplies an SsoInteractor: each call resolves an AuthComponentProvider under a key pairing the
 * MykMain5TypeToken type with the AuthComponentProvider class, then passes it to a new
 * SsoInteractorImpl.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.SsoInteractor
import app.core.SsoInteractorImpl
import app.core.TypeTokens
import app.core.diContainer
import app.core.instance

object MykMainSsoInteractorBinding : (BindingContext) -> SsoInteractor {
    override fun invoke(context: BindingContext): SsoInteractor {
        val scope = context.diContainer()
        val token = TypeTokens.typeTokenOf(MykMain5TypeToken(0).type)
        // The cast throws if the lookup yields null or another type.
        val typeToken = scope.instance(ClassTypeKey(token, AuthComponentProvider::class.java), null) as AuthComponentProvider
        return SsoInteractorImpl(typeToken)
    }
}
