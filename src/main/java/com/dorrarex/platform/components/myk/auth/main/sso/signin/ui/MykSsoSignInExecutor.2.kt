/*
 * Runs the sign-in screen's logic by turning user intents and screen actions into dispatched
 * messages and published labels. When the screen is shown, two coroutines start: one tries a token
 * connect, and the other loads the available providers. Picking an auth method checks the network,
 * sends analytics, and then opens email auth, the provider, a browser URL, or an error. Login
 * states from the web, Google, Facebook and Yandex flows come back as intents, and a token from
 * them is checked for an existing account. That check leads either to sign-up or to connecting, a
 * success dialog, and the licenses-or-finish step. The mutable authMethod and providerType fields
 * carry the last clicked method across these asynchronous steps for retry, sign-up and analytics.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.ui

import com.dorrarex.petka.domain.analytics.myk.MyKAnalyticsSender
import com.dorrarex.platform.components.common.network.models.NetworkState
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk as Loading
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui.SsoDialogAction
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.models.AuthMethod
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.api.UisErrorType
import com.dorrarex.platform.components.myk.auth.sso.facebook.api.FacebookErrorType
import com.dorrarex.platform.components.myk.auth.sso.google.api.GoogleErrorType
import com.dorrarex.platform.components.myk.auth.sso.web.api.WebErrorType
import com.dorrarex.platform.components.myk.auth.sso.yandex.api.YandexErrorType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import app.core.SsoSignInAction as Action
import app.core.AgreementInteractor
import app.core.WizardAnalyticsInteractorImpl as AnalyticsProvider
import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.SsoAuthEvent as AuthEvent
import app.core.SsoAuthSuccessResult as AuthSuccessResult
import app.core.BaseExecutor
import app.core.SsoChooseLicense as ChooseLicenseNavigation
import app.core.SsoClearOpenEmail as ClearOpenEmail
import app.core.CommercialLicenseInfoError
import app.core.ConnectionSuccess
import app.core.EmailIntent
import app.core.ErrorIntent
import app.core.FacebookLoginState
import app.core.FacebookStateIntent
import app.core.GoogleLoginState
import app.core.GoogleStateIntent
import app.core.SsoSignInIntent as Intent
import app.core.SsoSignInLabel as Label
import app.core.LicenseInfoSuccess
import app.core.LicenseIntent
import app.core.LicenseSource
import app.core.Logger
import app.core.SsoSignInMessage as Message
import app.core.MykUrlInteractor
import app.core.MykWizardStateHolder
import app.core.NavigateEmail
import app.core.SsoNavigationEvent as NavigationEvent
import app.core.SsoNavigationIntent as NavigationIntent
import app.core.NavigationRouter
import app.core.NetworkGateway
import app.core.NetworkIntent
import app.core.SsoScreenShown as OnScreenShown
import app.core.OpenEmailAuth
import app.core.OpenSsoProvider
import app.core.SsoShowAuthDialog as ShowAuthDialog
import app.core.SsoShowSsoError as ShowSsoError
import app.core.SignInSuccessDialog
import app.core.SsoDialogIntent
import app.core.SsoFinish
import app.core.SsoIntent
import app.core.SsoProvider
import app.core.SsoSignInArgs
import app.core.SsoSignInState as State
import app.core.TAG
import app.core.TokenAuthParams
import app.core.SsoTrackScreenShown as TrackOnScreenShown
import app.core.SsoUisErrorEvent as UisErrorEvent
import app.core.SsoUisErrorWrapper as UisErrorWrapper
import app.core.WebLoginInteractor
import app.core.WebLoginState
import app.core.WebStateIntent
import app.core.YandexLoginState
import app.core.YandexStateIntent
import app.core.connect
import app.core.AuthParams
import app.core.ProvidersLoaded
import app.core.SsoSignUpNav
import app.core.exists
import app.core.currentNetworkState
import app.core.getSsoUrl
import app.core.licenses
import app.core.myKAnalyticsInteractor
import app.core.myKDiBuilder
import app.core.onAuthorized
import app.core.uisToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Branches are driven by the args flags: isSkipLicenseOnFinish, isLoadAndShowLicenseInfo with
 * licenseFilter, useSsoWeb for Google, and isPSMMigrationEnabled for UIS errors. Every analytics
 * call casts the injected AnalyticsProvider2 to the imported WizardAnalyticsInteractorImpl alias.
 */
internal class MykSsoSignInExecutor(
    private val webLoginInteractor: WebLoginInteractor,
    private val mykLicenseInteractor: LicenseSource,
    private val mykConnectionInteractor: AuthComponentProvider,
    private val mykAgreementInteractor: AgreementInteractor,
    private val mykWizardStateHolder: MykWizardStateHolder,
    private val browserInteractor: NavigationRouter,
    private val mykWizardAnalyticsInteractor: AnalyticsProvider2,
    private val networkStateProvider: NetworkGateway,
    private val mykUrlInteractor: MykUrlInteractor,
    private val args: SsoSignInArgs,
) : BaseExecutor<Intent, Action, State, Message, Label>() {

    /**
     * Last auth method the user clicked. It is stored before the offline check, so ErrorIntent
     * TryAgain can replay it. While it is null, TryAgain does nothing.
     */
    private var authMethod: AuthMethod? = null
    /**
     * Set from toProviderType on each click that passes the offline check, and null for Email. It
     * is read later by proceedSignIn, handleUisError and handleSuccessToken, which may run long
     * after the click that set it.
     */
    private var providerType: Enum<*>? = null

    /**
     * Routes each intent. Some branches dispatch synchronously, while the network-bound ones
     * launch coroutines in coroutineScope.
     */
    override fun executeIntent(intent: Intent) {
        Logger.debug(TAG, "executeIntent() intent = $intent")
        when (intent) {
            ClearOpenEmail -> {
                // When args asks to skip the license step on finish, this reports the success
                // result straight away; otherwise it only resets the auth event to Idle.
                if (args.isSkipLicenseOnFinish) {
                    dispatch(AuthSuccessResult)
                } else {
                    dispatch(AuthEvent.Idle)
                }
            }

            NavigationIntent.Back -> {
                dispatch(NavigationEvent.Close)
            }

            is NetworkIntent -> onAuthMethodClicked(intent.authMethod)
            // Sends the retry analytics event, then repeats the same empty-token connect that
            // OnScreenShown starts.
            SsoIntent.Retry -> {
                val analytics = mykWizardAnalyticsInteractor as AnalyticsProvider
                (analytics.myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInRetry()
                coroutineScope.launch {
                    proceedSignIn(uisToken = "")
                }
            }

            is SsoDialogIntent -> {
                when (intent.action) {
                    SsoDialogAction.OpenEmailClient -> {
                        publish(NavigateEmail(includeMailChooser = true))
                    }
                    // Both the two-factor and the auth-failed dialog actions continue to the
                    // licenses-or-finish step instead of retrying the connect.
                    SsoDialogAction.OpenTwoFactorMyk -> coroutineScope.launch { goToLicensesOrFinish() }
                    SsoDialogAction.OpenSsoAuthFailed -> coroutineScope.launch { goToLicensesOrFinish() }
                    // BackConfirm only resets the auth event; every other dialog action is
                    // ignored.
                    SsoDialogAction.BackConfirm -> dispatch(AuthEvent.Idle)
                    else -> { }
                }
            }

            is ErrorIntent -> {
                when (intent.action) {
                    // Replays the stored method through onAuthMethodClicked, so the network check
                    // and analytics run again. Other error dialog actions are ignored.
                    ErrorDialogAction.TryAgain -> authMethod?.let(::onAuthMethodClicked)
                    else -> { }
                }
            }

            // Restore opens email navigation without the mail chooser, whereas OpenEmailClient
            // passes true.
            EmailIntent.Restore -> publish(NavigateEmail(includeMailChooser = false))
            // Choose publishes OpenSsoProvider with a null provider rather than any stored
            // providerType.
            LicenseIntent.Choose -> publish(OpenSsoProvider(null))

            is FacebookStateIntent -> onNewFacebookState(intent.state)
            is GoogleStateIntent -> onNewGoogleState(intent.state)
            is WebStateIntent -> onNewWebState(intent.state)
            is YandexStateIntent -> onNewYandexState(intent.state)
        }
    }

    override fun executeAction(action: Action) {
        Logger.debug(TAG, "executeAction() action = $action")
        // Handles the screen actions; TrackOnScreenShown is accepted but does nothing here.
        when (action) {
            OnScreenShown -> {
                // The connect and the provider loading run in separate coroutines, so neither
                // waits for the other and their messages may arrive in either order.
                coroutineScope.launch {
                    proceedSignIn(uisToken = "")
                }
                coroutineScope.launch { loadProviders() }
            }

            TrackOnScreenShown -> Unit
        }
    }

    /**
     * Connects with the given token and then branches on the result. A failed Result returns
     * without dispatching anything, so the screen keeps its current state.
     */
    private suspend fun proceedSignIn(uisToken: String) {
        Logger.debug(TAG, "proceedSignIn() uisToken = ***")
        val tokenAuth = TokenAuthParams(uisToken = uisToken)
        val result = mykConnectionInteractor.connect(tokenAuth)
        if (result.isFailure) {
            return
        }
        val authState = result.getOrThrow()
        val analytics = mykWizardAnalyticsInteractor as AnalyticsProvider
        // Any auth state other than ConnectionSuccess is tracked as an SsoSignIn error and shown
        // as ShowSsoError.
        if (authState != ConnectionSuccess) {
            analytics.trackAuthError(MykAuthErrorType.SsoSignIn)
            dispatch(ShowSsoError)
            return
        }
        // Shows the success dialog, waits two seconds, clears it, and then runs the remaining
        // steps.
        dispatch(ShowAuthDialog(SignInSuccessDialog(false)))
        // keeps the signed-in dialog on screen for a moment before closing it
        delay(2000)
        dispatch(ShowAuthDialog(null))
        // Success analytics fire only when a provider was clicked. providerType is null for Email
        // and before any click.
        providerType?.let { analytics.trackAuthTypeSuccess(it) }
        goToLicensesOrFinish()
    }

    /**
     * Every state except Idle and Success first clears the current dialog. For the web flow, Idle
     * is the state that shows the connecting dialog. Success leaves the dialog up until
     * handleSuccessToken clears or replaces it.
     */
    private fun onNewWebState(state: WebLoginState) {
        Logger.debug(TAG, "onNewWebState() state = $state")
        if (state != WebLoginState.Idle && state !is WebLoginState.Success) {
            dispatch(ShowAuthDialog(dialogType = null))
        }
        when (state) {
            WebLoginState.Idle -> {
                dispatch(ShowAuthDialog(Loading))
            }
            is WebLoginState.Error -> handleWebError(error = state.error)
            is WebLoginState.UisError -> handleUisError(
                error = state.uisError,
                providerType = state.providerType
            )
            is WebLoginState.Success -> handleSuccessToken(
                state.result.uisToken,
                fromWeb = true
            )
        }
    }

    /**
     * Marks the wizard as authorized first, on every path, before deciding whether licenses are
     * needed.
     */
    private suspend fun goToLicensesOrFinish() {
        Logger.debug(TAG, "goToLicensesOrFinish()")
        mykWizardStateHolder.onAuthorized()
        // Without isLoadAndShowLicenseInfo, no license request is made and the flow finishes at
        // once.
        if (!args.isLoadAndShowLicenseInfo) {
            // no need to load licenses
            dispatch(SsoFinish)
            return
        }
        // The RequestingLicense dialog stays up during the request, and both the success and
        // failure branches clear it before moving on.
        dispatch(ShowAuthDialog(RequestingLicense))
        mykLicenseInteractor.requestCommercialLicenses(args.licenseFilter)
            .onSuccess { licenseResult ->
                dispatch(ShowAuthDialog(null))
                // An error result finishes the flow. A success result with two licenses leads to
                // ChooseLicenseNavigation, while one with zero licenses finishes.
                when (licenseResult) {
                    is CommercialLicenseInfoError -> {
                        dispatch(SsoFinish)
                    }
                    is LicenseInfoSuccess -> {
                        if (licenseResult.licenses.isNotEmpty()) {
                            dispatch(ChooseLicenseNavigation)
                        } else {
                            dispatch(SsoFinish)
                        }
                    }
                }
            }
            .onFailure {
                // A failed request also finishes, so every path ends in either SsoFinish or
                // ChooseLicenseNavigation.
                dispatch(ShowAuthDialog(null))
                dispatch(SsoFinish)
            }
    }

    /**
     * Error and UisError clear the dialog first, Loading shows the connecting dialog, and Success
     * keeps whatever dialog is showing.
     */
    private fun onNewGoogleState(state: GoogleLoginState) {
        Logger.debug(TAG, "onNewGoogleState() state = $state")
        if (state !is GoogleLoginState.Loading && state !is GoogleLoginState.Success) {
            dispatch(ShowAuthDialog(dialogType = null))
        }
        when (state) {
            is GoogleLoginState.Error -> handleGoogleError(error = state.error)
            is GoogleLoginState.Success -> handleSuccessToken(
                state.state.uisToken,
                fromWeb = false
            )
            is GoogleLoginState.Loading -> {
                dispatch(ShowAuthDialog(Loading))
            }
            is GoogleLoginState.UisError -> {
                // A UIS error here is always reported as ActiveScheme.Google, whatever useSsoWeb
                // chose at click time.
                handleUisError(providerType = ProviderType.ActiveScheme.Google, error = state.error)
            }
        }
    }

    /**
     * Follows the same dialog rules as the Google handler, with Facebook's error types.
     */
    private fun onNewFacebookState(state: FacebookLoginState) {
        Logger.debug(TAG, "onNewFacebookState() state = $state")
        if (state !is FacebookLoginState.Loading && state !is FacebookLoginState.Success) {
            dispatch(ShowAuthDialog(dialogType = null))
        }
        when (state) {
            is FacebookLoginState.Error -> handleFacebookError(error = state.error)
            is FacebookLoginState.Success -> handleSuccessToken(
                state.state.uisToken,
                fromWeb = false
            )
            is FacebookLoginState.Loading -> {
                dispatch(ShowAuthDialog(Loading))
            }
            is FacebookLoginState.UisError -> {
                handleUisError(
                    providerType = ProviderType.ActiveScheme.Facebook,
                    error = state.error
                )
            }
        }
    }

    /**
     * Follows the same dialog rules as the Google handler, with Yandex's error types.
     */
    private fun onNewYandexState(state: YandexLoginState) {
        Logger.debug(TAG, "onNewYandexState() state = $state")
        if (state !is YandexLoginState.Loading && state !is YandexLoginState.Success) {
            dispatch(ShowAuthDialog(dialogType = null))
        }
        when (state) {
            is YandexLoginState.Error -> handleYandexError(error = state.error)
            is YandexLoginState.Success -> handleSuccessToken(
                result = state.state.uisToken,
                fromWeb = false
            )

            is YandexLoginState.Loading -> {
                dispatch(ShowAuthDialog(Loading))
            }

            is YandexLoginState.UisError -> {
                handleUisError(
                    providerType = ProviderType.ActiveScheme.Yandex,
                    error = state.error
                )
            }
        }
    }

    /**
     * Runs in its own coroutine and first checks whether an account exists for the token.
     */
    private fun handleSuccessToken(
        result: String,
        fromWeb: Boolean,
    ) {
        Logger.debug(TAG, "handleSuccessToken() token = ***, fromWeb=$fromWeb")
        coroutineScope.launch {
            // Web tokens get a literal prefix and others pass unchanged. For example, "abc" from
            // the web becomes "KlUisTokenJwt:abc", while "abc" from Google stays "abc".
            val uisToken = if (fromWeb) "KlUisTokenJwt:$result" else result
            mykConnectionInteractor.checkAccountExistence(AuthParams(uisToken))
                .onSuccess { exist ->
                    if (exist.exists) {
                        // For an existing account, the same token goes to proceedSignIn, which
                        // then shows the success dialog and continues to licenses.
                        proceedSignIn(uisToken)
                    } else {
                        dispatch(ShowAuthDialog(null))
                        // With no account, sign-up is published with the stored provider and the
                        // token. This needs providerType to have been set by an earlier non-email
                        // click.
                        publish(SsoSignUpNav(selectedProviderType = providerType!! as SsoProvider, uisToken = uisToken))
                    }
                }
                .onFailure {
                    (mykWizardAnalyticsInteractor as AnalyticsProvider).trackAuthError(MykAuthErrorType.SsoCheckAccountExists)
                    // If the existence check fails, it is tracked as SsoCheckAccountExists, the
                    // dialog is cleared, and the error is shown.
                    dispatch(ShowAuthDialog(null))
                    dispatch(ShowSsoError)
                }
        }
    }

    // Launched from executeAction: shows the providers that are available, or reports no connection
    private suspend fun loadProviders() {
        // Each pair's first element is the provider and its second is an availability flag. For
        // example, [(Google, true), (VK, false)] dispatches ProvidersLoaded([Google]). An empty
        // list, or one where every flag is false, dispatches Offline instead.
        val providers = webLoginInteractor.requestAvailableProviders()
        if (providers.any { it.second }) {
            dispatch(ProvidersLoaded(providers.filter { it.second }.map { it.first }))
        } else {
            dispatch(UisErrorWrapper.Offline)
        }
    }

    private fun handleUisError(
        providerType: SsoProvider,
        error: UisErrorType,
    ) {
        // Always tracks an SsoUisTokenExchange error. Provider-specific analytics use the stored
        // this.providerType, while the dispatched event uses the providerType parameter.
        Logger.debug(TAG, "handleUisError() uisError = $error, providerType=$providerType")
        val analytics = mykWizardAnalyticsInteractor as AnalyticsProvider
        analytics.trackAuthError(MykAuthErrorType.SsoUisTokenExchange)
        this.providerType?.let { analytics.trackAuthTypeError(it, error) }
        // The event carries args.isPSMMigrationEnabled so whoever handles it can act on that flag.
        dispatch(UisErrorEvent(providerType, error, args.isPSMMigrationEnabled))
    }

    private fun handleWebError(error: WebErrorType) {
        Logger.debug(TAG, "handleWebError() errorType = $error")
        // A cancelled web login is silent; any other web error shows ShowSsoError.
        if (error != WebErrorType.Canceled) {
            dispatch(ShowSsoError)
        }
    }

    private fun handleGoogleError(error: GoogleErrorType) {
        Logger.debug(TAG, "handleGoogleError() errorType = $error")
        // Follows the same rule as handleWebError, so only non-cancel Google errors reach the
        // user.
        if (error != GoogleErrorType.Canceled) {
            dispatch(ShowSsoError)
        }
    }

    private fun handleFacebookError(error: FacebookErrorType) {
        Logger.debug(TAG, "handleFacebookError() errorType = $error")
        // Facebook cancels are silent in the same way.
        if (error != FacebookErrorType.Canceled) {
            dispatch(ShowSsoError)
        }
    }

    private fun handleYandexError(error: YandexErrorType) {
        Logger.debug(TAG, "handleYandexError() errorType = $error")
        // Yandex cancels are silent in the same way.
        if (error != YandexErrorType.Canceled) {
            dispatch(ShowSsoError)
        }
    }

    /**
     * Compares the requested provider against the providers in the current state, each mapped with
     * toProviderType. An available provider is published as OpenSsoProvider. An unavailable
     * AccountPortal provider, such as VK, opens its SSO URL in the browser instead, and any other
     * unavailable one, such as ActiveScheme.Yandex, shows ShowSsoError.
     */
    private fun checkSsoNotRestricted(ssoProviderType: SsoProvider) {
        val isProviderAvailable = providers().any { it.toProviderType() == ssoProviderType }
        Logger.info(
            TAG,
            "$ssoProviderType is available = $isProviderAvailable, providers = ${providers()}"
        )
        if (!isProviderAvailable) {
            Logger.info(TAG, "openSsoProviderRestrictedInBrowser")
            // only account portal providers can be opened in the browser
            if (ssoProviderType is ProviderType.AccountPortal) {
                coroutineScope.launch {
                    browserInteractor.openUrl(mykUrlInteractor.getSsoUrl(ssoProviderType))
                }
                return
            }
            dispatch(ShowSsoError)
            return
        }
        publish(OpenSsoProvider(ssoProviderType))
    }

    /**
     * Email skips the network check. For every other method, any network state other than
     * ConnectedMobile or ConnectedWIFI counts as offline and stops here.
     */
    private fun onAuthMethodClicked(authMethod: AuthMethod) {
        Logger.debug(TAG, "onAuthMethodClicked() authMethod = $authMethod")
        this.authMethod = authMethod
        if (authMethod != AuthMethod.Email) {
            val networkState = networkStateProvider.networkService.currentNetworkState()
            val isOfflineState =
                networkState != NetworkState.ConnectedMobile && networkState != NetworkState.ConnectedWIFI
            if (isOfflineState) {
                dispatch(UisErrorWrapper.Offline)
                return
            }
        }
        // Runs only after the offline check, so an offline click keeps the previous providerType
        // while authMethod is already updated.
        providerType = authMethod.toProviderType() as Enum<*>?
        val analytics = mykWizardAnalyticsInteractor as AnalyticsProvider
        // For provider methods, trackSignInVia emits an event only for Yandex and VK; Google,
        // Apple and Facebook send nothing here. Email sends its own signInViaEmail event.
        when (authMethod) {
            AuthMethod.Yandex, AuthMethod.VK, AuthMethod.Apple,
            AuthMethod.Facebook, AuthMethod.Google -> {
                val provider = providerType!!
                analytics.trackSignInVia(provider)
            }
            AuthMethod.Email ->
                (analytics.myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaEmail()
        }
        when (authMethod) {
            // Google picks the AccountPortal or ActiveScheme variant from useSsoWeb, matching
            // toProviderType so analytics and routing agree.
            AuthMethod.Google -> checkSsoNotRestricted(
                if (args.useSsoWeb) ProviderType.AccountPortal.Google else ProviderType.ActiveScheme.Google
            )
            AuthMethod.Facebook -> checkSsoNotRestricted(ProviderType.ActiveScheme.Facebook)
            AuthMethod.Apple -> checkSsoNotRestricted(ProviderType.AccountPortal.Apple)
            AuthMethod.VK -> checkSsoNotRestricted(ProviderType.AccountPortal.VK)
            AuthMethod.Yandex -> checkSsoNotRestricted(ProviderType.ActiveScheme.Yandex)
            AuthMethod.Email -> {
                // Email never goes through checkSsoNotRestricted; it only dispatches
                // OpenEmailAuth.
                dispatch(OpenEmailAuth(false))
            }
        }
    }

    /**
     * Maps a method to its provider type, with Google depending on args.useSsoWeb. Email has no
     * provider and maps to null.
     */
    private fun AuthMethod.toProviderType(): SsoProvider? {
        return when (this) {
            AuthMethod.Google -> {
                if (args.useSsoWeb) {
                    ProviderType.AccountPortal.Google
                } else {
                    ProviderType.ActiveScheme.Google
                }
            }
            AuthMethod.Facebook -> ProviderType.ActiveScheme.Facebook
            AuthMethod.Apple -> ProviderType.AccountPortal.Apple
            AuthMethod.VK -> ProviderType.AccountPortal.VK
            AuthMethod.Yandex -> ProviderType.ActiveScheme.Yandex
            AuthMethod.Email -> null
        }
    }

    /**
     * Reads the provider list from the current state at call time, so its result depends on what
     * has been dispatched before the call.
     */
    private fun providers(): List<AuthMethod> = state().providers

    /**
     * Only ActiveScheme.Yandex and AccountPortal.VK produce an error event; any other provider is
     * ignored.
     */
    private fun AnalyticsProvider.trackAuthTypeError(
        providerType: Enum<*>,
        uisErrorType: UisErrorType,
    ) {
        if (providerType == ProviderType.ActiveScheme.Yandex) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaYandexError(uisErrorType)
        }
        if (providerType == ProviderType.AccountPortal.VK) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaVkError(uisErrorType)
        }
    }

    /**
     * Matches by equality with the same two providers, so Google, Apple and Facebook clicks emit
     * nothing here.
     */
    private fun AnalyticsProvider.trackSignInVia(selectedProviderType: Enum<*>) {
        if (selectedProviderType == ProviderType.ActiveScheme.Yandex) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaYandex()
        }
        if (selectedProviderType == ProviderType.AccountPortal.VK) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaVk()
        }
    }

    /**
     * Sends the done event only for Yandex or VK, and is called after the success dialog has been
     * cleared.
     */
    private fun AnalyticsProvider.trackAuthTypeSuccess(providerType: Enum<*>) {
        if (providerType == ProviderType.ActiveScheme.Yandex) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaYandexDone()
        }
        if (providerType == ProviderType.AccountPortal.VK) {
            (myKDiBuilder.myKAnalyticsInteractor() as MyKAnalyticsSender).signInViaVkDone()
        }
    }
}
