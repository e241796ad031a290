/*
 * Builds a MykSsoSignInExecutor for one SsoSignInInput by resolving nine collaborators from the
 * container and passing them by position, with the input last. Its shape, DirectDI and
 * SsoSignInInput to MykSsoSignInExecutor, is the same as the executor factory that
 * SsoSignInComponentFactory requests and hands to its component. Each lookup keys on the generic
 * type captured by a numbered dependency token plus the raw class, and then casts the result.
 */
package com.dorrarex.platform.components.myk.auth.di

import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInExecutor
import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.LicenseSignInComponent
import app.core.LicenseSource
import app.core.MykAuthGateway
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.NetworkGateway
import app.core.SignInStrings
import app.core.SsoSignInInput
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI

/**
 * Builds the SSO sign-in executor for the given input, resolving each of its
 * dependencies from the binding's container.
 */
class SsoSignInExecutorFactory : Function2<DirectDI, SsoSignInInput, MykSsoSignInExecutor> {
    /**
     * Kotlin evaluates arguments left to right, so the nine lookups run in token order, First
     * through Ninth. The first result that fails its cast throws ClassCastException, and no
     * executor is built. This method keeps nothing between calls, so every call resolves all nine
     * again.
     */
    override fun invoke(my: DirectDI, input: SsoSignInInput): MykSsoSignInExecutor {
        // The positions must match MykSsoSignInExecutor's constructor. The token named for each
        // position selects its binding, for example First for the auth gateway and Ninth for the
        // URL interactor. The input is passed through unchanged as the last argument.
        return MykSsoSignInExecutor(
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInFirstDependencyToken().superType),
                    MykAuthGateway::class.java
                ), null
            ) as MykAuthGateway,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInSecondDependencyToken().superType),
                    LicenseSource::class.java
                ), null
            ) as LicenseSource,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInThirdDependencyToken().superType),
                    AuthComponentProvider::class.java
                ), null
            ) as AuthComponentProvider,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInFourthDependencyToken().superType),
                    LicenseSignInComponent::class.java
                ), null
            ) as LicenseSignInComponent,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInFifthDependencyToken().superType),
                    SignInStrings::class.java
                ), null
            ) as SignInStrings,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInSixthDependencyToken().superType),
                    NavigationRouter::class.java
                ), null
            ) as NavigationRouter,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInSeventhDependencyToken().superType),
                    AnalyticsProvider2::class.java
                ), null
            ) as AnalyticsProvider2,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInEighthDependencyToken().superType),
                    NetworkGateway::class.java
                ), null
            ) as NetworkGateway,
            my.directDI.Instance(
                ClassTypeKey(
                    typeToken(SsoSignInNinthDependencyToken().superType),
                    MykUrlInteractor::class.java
                ), null
            ) as MykUrlInteractor,
            input,
        )
    }
}
