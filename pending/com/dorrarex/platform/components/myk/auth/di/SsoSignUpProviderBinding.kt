/*
 * Builds a DefaultSsoSignUp from the dependency container. It supplies a factory that turns
 * ProviderSelectionArgs into a SignUpProvider, plus SignUpService, SignUpDependencies and
 * CustomizationMarker instances. Each lookup uses a key that pairs a type token with the raw
 * class.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.CustomizationMarker
import app.core.DefaultSsoSignUp
import app.core.ProviderSelectionArgs
import app.core.SignUpDependencies
import app.core.SignUpProvider
import app.core.SignUpService
import app.core.SsoSignUp
import app.core.TypeToken2
import app.core.TypeTokens
import app.core.containerAccess
import app.core.instance
import app.core.factory

internal object SsoSignUpProviderBinding : (BindingContext) -> SsoSignUp {

    override operator fun invoke(bindProvider: BindingContext): SsoSignUp {
        // Each instance lookup passes null as its second argument and casts the result. A null or
        // differently typed value from the container throws here, before DefaultSsoSignUp is
        // built.
        return DefaultSsoSignUp(
            bindProvider.factory(
                typeKey(ProviderSelectionArgs::class.java),
                typeKey(SignUpProvider::class.java),
                null
            ),
            bindProvider.containerAccess()
                .instance(typeKey(SignUpService::class.java), null) as SignUpService,
            bindProvider.containerAccess()
                .instance(typeKey(SignUpDependencies::class.java), null) as SignUpDependencies,
            bindProvider.containerAccess()
                .instance(typeKey(CustomizationMarker::class.java), null) as CustomizationMarker
        )
    }

    // Pairs the type token of a class with the raw class itself.
    private fun typeKey(type: Class<*>): ClassTypeKey =
        ClassTypeKey(TypeTokens.typeToken(type) as TypeToken2<*>, type)
}
