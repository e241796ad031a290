/*
 * Assembles an ActivationRenewalExecutor from five collaborators taken out of the binding context.
 * Each lookup builds a ClassTypeKey that pairs a generic type token, read from a token object's
 * type property, with the plain Java class, so the container can match on both. The lookups do not
 * depend on one another, so they can run in any order. They follow the order of the executor's
 * named constructor arguments.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.JavaTypeToken
import app.core.LicenseRepository
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.TypeTokens
import com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store.ActivationRenewalExecutor
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import app.core.direct
import app.core.instance
import app.core.resolve

/**
 * Because the object implements a function type, it can be called as
 * ActivationRenewalProvider(context) or passed wherever a (BindingContext) ->
 * ActivationRenewalExecutor value is needed.
 */
object ActivationRenewalProvider : (BindingContext) -> ActivationRenewalExecutor {
    override fun invoke(bindProvider: BindingContext): ActivationRenewalExecutor {
        // The license repository goes through resolve with a key and no tag, while the other four
        // go through instance with an explicit null tag. The casts to JavaTypeToken are unchecked,
        // so each token's type has to describe the class it is paired with.
        return ActivationRenewalExecutor(
            licenseRepository = bindProvider.direct().resolve(
                key = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(ActivationLedgerTypeToken().type) as JavaTypeToken<LicenseRepository>,
                    clazz = LicenseRepository::class.java
                )
            ),
            webViewErrorHandler = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(ActivationDomainTypeToken().type) as JavaTypeToken<WebViewErrorHandler>,
                    clazz = WebViewErrorHandler::class.java
                ),
                tag = null
            ),
            mykUrlInteractor = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(ActivationLimitTypeToken().type) as JavaTypeToken<MykUrlInteractor>,
                    clazz = MykUrlInteractor::class.java
                ),
                tag = null
            ),
            navigationRouter = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(ActivationClockTypeToken().type) as JavaTypeToken<NavigationRouter>,
                    clazz = NavigationRouter::class.java
                ),
                tag = null
            ),
            mykTechnicalSupportInteractor = bindProvider.direct().instance(
                type = ClassTypeKey(
                    typeToken = TypeTokens.typeToken(CommonComponentTypeToken().type) as JavaTypeToken<MykTechnicalSupportInteractor>,
                    clazz = MykTechnicalSupportInteractor::class.java
                ),
                tag = null
            )
        )
    }
}
