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
import app.core.bk3
import app.core.sn9
import app.core.vg2

/**
 * Builds the SSO sign-in executor for the given input, resolving each of its
 * dependencies from the binding's container.
 */
class SsoSignInExecutorFactory : Function2<vg2, SsoSignInInput, MykSsoSignInExecutor> {
    /**
     * Each dependency is looked up under a key built from its own token and class. Only the input
     * comes from the caller, and it is passed last.
     */
    override fun invoke(my: vg2, input: SsoSignInInput): MykSsoSignInExecutor {
        // Arguments are positional and must follow MykSsoSignInExecutor's parameter order. Lookups
        // run left to right. A null or mistyped result fails its cast and stops the remaining
        // lookups, so no executor is built. The fourth lookup asks for LicenseSignInComponent
        // under SsoSignInFourthDependencyToken, not under the token the component factory uses.
        return MykSsoSignInExecutor(
            my.g().h(
                bk3(
                    sn9.e(SsoSignInFirstDependencyToken().a),
                    MykAuthGateway::class.java
                ), null
            ) as MykAuthGateway,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInSecondDependencyToken().a),
                    LicenseSource::class.java
                ), null
            ) as LicenseSource,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInThirdDependencyToken().a),
                    AuthComponentProvider::class.java
                ), null
            ) as AuthComponentProvider,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInFourthDependencyToken().a),
                    LicenseSignInComponent::class.java
                ), null
            ) as LicenseSignInComponent,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInFifthDependencyToken().a),
                    SignInStrings::class.java
                ), null
            ) as SignInStrings,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInSixthDependencyToken().a),
                    NavigationRouter::class.java
                ), null
            ) as NavigationRouter,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInSeventhDependencyToken().a),
                    AnalyticsProvider2::class.java
                ), null
            ) as AnalyticsProvider2,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInEighthDependencyToken().a),
                    NetworkGateway::class.java
                ), null
            ) as NetworkGateway,
            my.g().h(
                bk3(
                    sn9.e(SsoSignInNinthDependencyToken().a),
                    MykUrlInteractor::class.java
                ), null
            ) as MykUrlInteractor,
            input,
        )
    }
}
