/*
 * Builds a MykDisTokenInteractorImpl, exposed as a DisTokenProvider, from one SettingsProvider
 * resolved through the BindingContext using the DisTokenSettingsTypeRef token.
 */
package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.DisTokenProvider
import app.core.SettingsProvider
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.core.domain.disToken.MykDisTokenInteractorImpl
import app.core.instance
import app.core.resolver

// Resolves the bound dependencies and builds the DIS token interactor singleton.
internal object MykDisTokenInteractorFactory : (BindingContext) -> DisTokenProvider {
    override fun invoke(bindings: BindingContext): DisTokenProvider {
        val b = bindings.resolver()
        val typeRef = DisTokenSettingsTypeRef()
        // The key pairs that token with SettingsProvider's class; a bound value of any other type
        // makes the cast throw before construction, and each call builds a new interactor.
        val cl = b.instance(
            ClassTypeKey(
                TypeTokens.typeToken(typeRef.type),
                SettingsProvider::class.java
            ), null
        ) as SettingsProvider
        val mykDisTokenInteractorImpl = MykDisTokenInteractorImpl(cl)
        return mykDisTokenInteractorImpl
    }
}
