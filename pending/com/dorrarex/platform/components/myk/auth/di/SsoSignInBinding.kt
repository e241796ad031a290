/*
 * Assembles the SSO sign-in screen's dependencies into an SsoAuthScreenComponentFactories value
 * from a BindingContext alone, with no per-call arguments. The first constructor argument is a
 * factory looked up with keys built from SsoSignInStore and SsoSignInStoreImpl. The nine arguments
 * after it are instances, each fetched through bindings.direct() with a ClassTypeKey that pairs an
 * SsoSignInAlt token (Three through Eleven) with its class, then cast to that class. Callers see
 * only the declared SsoAuthScreenFactories type.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AgreementComponentFactory
import app.core.AuthDialogComponentFactory
import app.core.AuthErrorDialogComponentFactory
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.FacebookLoginInteractor
import app.core.GoogleLoginInteractor
import app.core.ProviderSelectionInteractor
import app.core.SsoAnalyticsInteractor
import app.core.SsoAuthScreenComponentFactories
import app.core.SsoAuthScreenFactories
import app.core.SsoDialogComponentFactory
import app.core.SsoSignInStore
import app.core.SsoSignInStoreImpl
import app.core.TypeTokens
import app.core.YandexLoginInteractor
import app.core.direct
import app.core.instance
import app.core.factory

/**
 * Arguments are positional and follow the token numbers: error dialog, auth dialog, SSO dialog and
 * agreement, then the Yandex, Google and Facebook login interactors, provider selection and
 * analytics. Every lookup passes null as its last argument, as the sign-up bindings do. A cast
 * throws ClassCastException if a key yields another type. The trailing comma after the last
 * argument is valid Kotlin. For example, SsoSignInAltSixToken keys AgreementComponentFactory, the
 * fifth constructor argument.
 */
internal object SsoSignInBinding : (BindingContext) -> SsoAuthScreenFactories {
    // Provider binding: resolves the store factory and every dependency of the SSO sign-in screen
    override operator fun invoke(bindings: BindingContext): SsoAuthScreenFactories =
        SsoAuthScreenComponentFactories(
            bindings.factory(
                ClassTypeKey(TypeTokens.typeToken(SsoSignInAltOneToken().type), SsoSignInStore::class.java),
                ClassTypeKey(TypeTokens.typeToken(SsoSignInAltTwoToken().type), SsoSignInStoreImpl::class.java),
                null
            ),

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltThreeToken().type),
                    AuthErrorDialogComponentFactory::class.java
                ),
                null
            ) as AuthErrorDialogComponentFactory,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltFourToken().type),
                    AuthDialogComponentFactory::class.java
                ),
                null
            ) as AuthDialogComponentFactory,


            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltFiveToken().type),
                    SsoDialogComponentFactory::class.java
                ),
                null
            ) as SsoDialogComponentFactory,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltSixToken().type),
                    AgreementComponentFactory::class.java
                ),
                null
            ) as AgreementComponentFactory,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltSevenToken().type),
                    YandexLoginInteractor::class.java
                ),
                null
            ) as YandexLoginInteractor,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltEightToken().type),
                    GoogleLoginInteractor::class.java
                ),
                null
            ) as GoogleLoginInteractor,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltNineToken().type),
                    FacebookLoginInteractor::class.java
                ),
                null
            ) as FacebookLoginInteractor,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltTenToken().type),
                    ProviderSelectionInteractor::class.java
                ),
                null
            ) as ProviderSelectionInteractor,

            bindings.direct().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(SsoSignInAltElevenToken().type),
                    SsoAnalyticsInteractor::class.java
                ),
                null
            ) as SsoAnalyticsInteractor,

        )
}
