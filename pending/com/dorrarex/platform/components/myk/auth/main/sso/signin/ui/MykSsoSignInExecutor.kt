/*
 * Drives the single sign-on sign-in screen by emitting actions and events through BaseExecutor. It
 * loads the available providers, asks MykUrlInteractor for portal URLs and passes a successful URL
 * to NavigationRouter. It also checks a received token with AuthComponentProvider, then either
 * calls proceedSignIn or navigates to sign-up. The mutable providerType field is the state that
 * the sign-up path reads, so it must be set before a token for a new account arrives.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import app.core.AccountPortalRequest
import app.core.AnalyticsTracker
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.BaseExecutor
import app.core.GeneralError
import app.core.LoginPortalRequest
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.PortalOpened
import app.core.ProviderPortalRequest
import app.core.ProvidersLoaded
import app.core.ShowAuthDialog
import app.core.ShowNoConnection
import app.core.ShowProgress
import app.core.SsoPortalRequest
import app.core.SsoProvider
import app.core.SsoSignInFailed
import app.core.SsoSignUpNav
import app.core.UrlSuccessResult
import app.core.WebLoginInteractor
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType.AccountPortal

internal class MykSsoSignInExecutor(
    private val mykUrlInteractor: MykUrlInteractor,
    private val webLoginInteractor: WebLoginInteractor,
    private val mykConnectionInteractor: AuthComponentProvider,
    private val browserInteractor: NavigationRouter,
    private val mykWizardAnalyticsInteractor: AnalyticsTracker,
    private var providerType: SsoProvider? = null,
) : BaseExecutor() {

    /**
     * Requires providerId to be an AccountPortal, because any other SsoProvider makes the cast
     * throw before a URL is requested; only a UrlSuccessResult opens the browser.
     */
    private suspend fun checkSsoNotRestricted(providerId: SsoProvider) {
        mykUrlInteractor.requestUrl(ProviderPortalRequest((providerId as AccountPortal).providerName))
            .onSuccess { targetUrl ->
                when (targetUrl) {
                    is GeneralError -> {
                        //do nothing here
                    }
                    PortalOpened -> {

                        //do nothing here
                    }
                    is UrlSuccessResult -> {
                        browserInteractor.openUrl(targetUrl.url)
                    }
                }
            }
    }

    // Launched from executeAction: shows the providers that are available, or reports no connection
    suspend fun loadProviders() {
        emitAction(ShowProgress(true))
        val providers = webLoginInteractor.requestAvailableProviders()
        // Each entry pairs a provider with a flag, and only flagged providers are shown, e.g. [(A,
        // true), (B, false)] emits ProvidersLoaded([A]); when no entry is flagged, including an
        // empty list, progress is hidden and ShowNoConnection is raised instead.
        if (providers.any { it.second }) {
            emitAction(ProvidersLoaded(providers.filter { it.second }.map { it.first }))
        } else {
            emitAction(ShowProgress(false))
            emitEvent(ShowNoConnection(true))
        }
    }

    // Launched from executeIntent
    suspend fun openAccountPortal() {
        // A failed request, a GeneralError and PortalOpened all end without any action; only a
        // UrlSuccessResult reaches the browser.
        mykUrlInteractor.requestUrl(AccountPortalRequest)
            .onSuccess { targetUrl ->
                when (targetUrl) {
                    is GeneralError -> {
                        //do nothing here
                    }
                    PortalOpened -> {
                        //do nothing here
                    }
                    is UrlSuccessResult -> {
                        browserInteractor.openUrl(targetUrl.url)
                    }
                }
            }
    }

    // Launched from executeIntent
    suspend fun openSsoPortal() {
        // Handled the same way as openAccountPortal, but with the SSO portal request.
        mykUrlInteractor.requestUrl(SsoPortalRequest)
            .onSuccess { targetUrl ->
                when (targetUrl) {
                    is GeneralError -> {
                        //do nothing here
                    }
                    PortalOpened -> {
                        //do nothing here
                    }
                    is UrlSuccessResult -> {
                        browserInteractor.openUrl(targetUrl.url)
                    }
                }
            }
    }

    // Launched from executeIntent
    suspend fun openLoginPortal() {
        // Handled the same way again, for the login portal request.
        mykUrlInteractor.requestUrl(LoginPortalRequest)
            .onSuccess { targetUrl ->
                when (targetUrl) {
                    is GeneralError -> {
                        //do nothing here
                    }
                    PortalOpened -> {
                        //do nothing here
                    }
                    is UrlSuccessResult -> {
                        browserInteractor.openUrl(targetUrl.url)
                    }
                }
            }
    }

    suspend fun handleSuccessToken(token: String, fromWeb: Boolean) {
        // Web tokens get a prefix, so the web token abc becomes KlUisTokenJwt:abc; this same
        // string is used for the existence check and for the later sign-in or sign-up step.
        val uisToken = if (fromWeb) "KlUisTokenJwt:$token" else token
        mykConnectionInteractor.checkAccountExistence(AuthParams(value = uisToken))
            .onSuccess { exist ->
                if (exist) {
                    proceedSignIn(uisToken)
                } else {
                    // For an unknown account, ShowAuthDialog(null) is emitted before navigating to
                    // sign-up; providerType must already be set here, because the !! throws on
                    // null.
                    emitEvent(ShowAuthDialog(null))
                    emitEvent(
                        SsoSignUpNav(
                            selectedProviderType = providerType!!,
                            uisToken = uisToken
                        )
                    )
                }
            }
            .onFailure {
                // A failed existence check is first tracked as an analytics error, and only then
                // are ShowAuthDialog(null) and the failure event emitted.
                mykWizardAnalyticsInteractor.track(
                    MykWizardAnalyticsInteractor.MykAuthErrorType.SsoCheckAccountExists
                )
                emitEvent(ShowAuthDialog(null))
                emitEvent(SsoSignInFailed)
            }
    }
}
