/*
 * Runs the sign-in step of the auth wizard: each AuthEvent becomes either a state change through
 * emitState or a one-off effect through emitEffect, such as navigation, a progress dialog or an
 * error dialog. A sign-in runs in a coroutine on scope. proceedSignIn calls signIn, and
 * processAuthResult then sends the returned AuthState2 to one of several outcomes: finishing the
 * wizard, showing a captcha, asking for a secret code, or showing an error. For captcha,
 * showAuthItem picks a service from the list held in LoginState and moves to the next one after
 * recoverable hCaptcha errors. A solved token goes through onConfirmHCaptcha, which feeds the same
 * processAuthResult. After a successful sign-in, goToLicensesOrFinish either ends the wizard or
 * fetches licenses filtered by args.
 */
package com.dorrarex.platform.components.myk.auth.main.signin.ui

import app.core.AuthComponentProvider
import app.core.AuthEvent
import app.core.AuthParams
import app.core.AuthState2
import app.core.BaseExecutor
import app.core.state
import app.core.BadCertificateState
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaService
import app.core.CoroutineLauncher
import kotlinx.coroutines.launch
import app.core.EmailChanged
import app.core.EmailChanged3
import app.core.ExtraMarker
import app.core.ForgotPasswordClicked
import app.core.FinishWizard
import app.core.HCaptchaErrorReceived
import app.core.HCaptchaNavAction
import app.core.HCaptchaService
import app.core.HCaptchaSuccess
import app.core.ImageCaptchaService
import app.core.LicenseInfoSuccess
import app.core.CommercialLicenseInfo
import app.core.CommercialLicenseInfoError
import app.core.LicenseScreenArgs
import app.core.LicenseSource
import app.core.LoginState
import app.core.Logger2
import app.core.MykAgreementInteractor
import app.core.MykUrlInteractor
import app.core.MykWizardStateHolder
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.NavigationRouter
import app.core.NeedCaptcha
import app.core.NoConnectionState
import app.core.OnActionClicked
import app.core.PasswordChangedAction
import app.core.PasswordChangedEvent
import app.core.PasswordFocusAction
import app.core.PasswordFocusEvent
import app.core.PasswordVisibilityChanged
import app.core.PasswordVisibilityChangedAction
import app.core.PasswordFocusRequired
import app.core.QrCodeNavDestination
import app.core.QrScanClicked
import app.core.SecretCodeRequired
import app.core.SelectLicense
import app.core.ShowAuthDialog
import app.core.ShowError
import app.core.ShowErrorMessage
import app.core.ShowImageCaptcha
import app.core.ShowSecretCode
import app.core.SignInClicked
import app.core.SignInTags
import app.core.SignedIn
import app.core.SignUpViaEmailClicked
import app.core.HelpClicked
import app.core.NavigateHelp
import app.core.NavigateSignUp
import app.core.NavigateBackEffect
import app.core.BackPressed
import app.core.CaptchaHidden
import app.core.CaptchaClosed
import app.core.AuthItemSelected
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.LicenseReady
import app.core.PasswordAction
import app.core.AnalyticsProvider2
import app.core.EmailAlreadyExistsState
import app.core.ErrorWithCode
import app.core.TrackScreenShown
import com.hcaptcha.sdk.HCaptchaError
import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor.MykAuthErrorType
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.BadCertificate
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.EmailAlreadyExists
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import kotlinx.coroutines.delay

/**
 * Executor для основного AuthWizard.
 */
class MykSignInExecutor(
    private val mykConnectionInteractor: AuthComponentProvider,
    private val browserInteractor: NavigationRouter,
    private val mykAgreementInteractor: MykAgreementInteractor,
    private val mykWizardStateHolder: MykWizardStateHolder,
    private val mykWizardAnalyticsInteractor: AnalyticsProvider2,
    private val mykLicenseInteractor: LicenseSource,
    private val mykUrlInteractor: MykUrlInteractor,
    private val args: LicenseScreenArgs,
) : BaseExecutor<AuthEvent, ExtraMarker, LoginState, PasswordAction, Any>() {

    /**
     * Holds the email and password of the latest attempt, written by proceedSignIn before its
     * network call and read only by the TryAgain handler. While it is still null, TryAgain does
     * nothing.
     */
    private var lastCredentials: Pair<String, String>? = null

    override fun executeIntent(intent: AuthEvent) {
        Logger2.debug(SignInTags.TAG, "executeIntent() intent = $intent")
        when (intent) {
            HelpClicked -> {
                mykWizardAnalyticsInteractor.trackHelpClicked()
                emitEffect(NavigateHelp)
            }
            SignUpViaEmailClicked -> {
                mykWizardAnalyticsInteractor.sender.value.signUpViaEmail()
                emitEffect(NavigateSignUp)
            }
            QrScanClicked -> {
                mykWizardAnalyticsInteractor.trackQrScanClicked()
                emitEffect(QrCodeNavDestination)
            }
            is SignInClicked -> {
                // Clears any earlier inline error before the new attempt starts, so an old message
                // is not shown during the connecting dialog.
                emitState(ShowErrorMessage(resId = null))
                scope.launch(
                    block = { proceedSignIn(intent.email, intent.password) },
                )
            }
            is ForgotPasswordClicked -> {
                mykWizardAnalyticsInteractor.trackForgotPasswordClicked()
                // The RequestingLicense dialog stays on screen while the password-retrieval URL is
                // fetched. It is hidden before the browser opens or before the generic error with
                // code -1 is shown.
                scope.launch(
                    block = {
                        emitEffect(ShowAuthDialog(RequestingLicense))
                        val result: Result<NavigationRouter.NavigationTarget.AppBrowser> =
                            mykUrlInteractor.passwordRetrieval()

                        emitEffect(ShowAuthDialog(null))

                        if (result.isSuccess) {
                            browserInteractor.openAppBrowser(result.getOrNull())
                        }

                        if (result.isFailure) {
                            emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(-1, false)))
                        }
                    },
                )
            }
            BackPressed -> emitEffect(NavigateBackEffect)
            is OnActionClicked -> when (intent.action) {
                // Only TryAgain is handled: it replays proceedSignIn with the saved credentials.
                // Every other dialog action is ignored.
                ErrorDialogAction.TryAgain -> {
                    lastCredentials?.let { credentials ->
                        scope.launch(
                            block = { proceedSignIn(credentials.first, credentials.second) },
                        )
                    }
                }
                else -> Unit
            }
            is HCaptchaErrorReceived -> {
                val hcaptchaError = intent.hCaptchaError
                Logger2.warn(SignInTags.TAG, "HCaptcha error: $hcaptchaError")
                // hCaptcha errors fall into three groups. The first group falls back to the next
                // captcha service. The second group hides the captcha, drops the session and shows
                // the generic error. CHALLENGE_CLOSED hides the captcha and drops the session
                // without an error. Any other value is ignored.
                when (hcaptchaError) {
                    HCaptchaError.CHALLENGE_ERROR,
                    HCaptchaError.INTERNAL_ERROR,
                    HCaptchaError.INVALID_CUSTOM_THEME,
                    HCaptchaError.NETWORK_ERROR,
                    HCaptchaError.ERROR,
                    -> {
                        // When the current LoginState holds no captcha list, the error is dropped
                        // and nothing changes on screen.
                        val list = (state as LoginState).captchaServices
                        if (list != null) {
                            // needNext = false makes showAuthItem take the entry after the current
                            // one. If the current entry is the last, the result is null, so the
                            // session is cleared and the generic error is shown.
                            showAuthItem(list, needNext = false)
                        }
                    }
                    HCaptchaError.INSECURE_HTTP_REQUEST_ERROR,
                    HCaptchaError.TOKEN_TIMEOUT,
                    HCaptchaError.SESSION_TIMEOUT,
                    HCaptchaError.INVALID_DATA,
                    HCaptchaError.RATE_LIMITED,
                    -> {
                        emitState(CaptchaHidden)
                        mykConnectionInteractor.clearSession()
                        emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(-1, false)))
                    }
                    HCaptchaError.CHALLENGE_CLOSED -> {
                        emitState(CaptchaHidden)
                        mykConnectionInteractor.clearSession()
                    }
                    else -> Unit
                }
            }
            is HCaptchaSuccess -> scope.launch(
                block = { onConfirmHCaptcha(intent.token) },
            )
            is PasswordFocusEvent -> emitState(PasswordFocusAction(intent.focused))
            is EmailChanged -> emitState(EmailChanged3(intent.email))
            is PasswordChangedEvent -> emitState(PasswordChangedAction(intent.password))
            is PasswordVisibilityChanged -> emitState(PasswordVisibilityChangedAction(intent.visible))
            // Same handling as CHALLENGE_CLOSED: the captcha is hidden first, then the session is
            // cleared, and no error is shown.
            CaptchaClosed -> {
                emitState(CaptchaHidden)
                mykConnectionInteractor.clearSession()
            }
        }
    }

    /**
     * TrackScreenShown is the only action this when handles, and it only records analytics.
     */
    override fun executeAction(action: ExtraMarker) {
        Logger2.debug(SignInTags.TAG, "executeAction() action = $action")
        when (action) {
            TrackScreenShown -> mykWizardAnalyticsInteractor.trackSignInScreenShown()
        }
    }

    /**
     * The hCaptcha token is sent with the HCaptcha service type. The result takes the same
     * processAuthResult path as a password sign-in, so another NeedCaptcha reply would show a
     * captcha again.
     */
    private suspend fun onConfirmHCaptcha(token: String) {
        emitEffect(ShowAuthDialog(ConnectingToMyk))

        val result: Result<AuthState2> = mykConnectionInteractor
            .continueWithCaptcha(token, CaptchaServiceType.HCaptcha)

        emitEffect(ShowAuthDialog(null))

        if (result.isSuccess) {
            processAuthResult(result.getOrThrow())
        }
        if (result.isFailure) {
            emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(-1, false)))
        }
    }

    /**
     * Steps run in this order: connecting dialog, agreement acceptance, saving the credentials,
     * the signIn call, hiding the dialog. Agreements are accepted again on every attempt, TryAgain
     * retries included. Saving the credentials before the call lets TryAgain repeat a request that
     * failed.
     */
    private suspend fun proceedSignIn(email: String, password: String) {
        Logger2.debug(SignInTags.TAG, "proceedSignIn() email = $email")
        emitEffect(ShowAuthDialog(ConnectingToMyk))
        mykAgreementInteractor.acceptAgreements()

        lastCredentials = Pair(email, password)
        // AuthParams carries only the password, and the email goes to signIn separately as login.
        val signInParams = AuthParams(password)

        val result: Result<AuthState2> = mykConnectionInteractor.signIn(
            params = signInParams,
            login = email,
        )

        emitEffect(ShowAuthDialog(null))

        if (result.isSuccess) {
            val authState: AuthState2 = result.getOrThrow()
            processAuthResult(authState)
        }
        // A failed Result, as opposed to a success that carries an error state, is tracked as a
        // SignIn auth error and shown as the generic dialog with code -1.
        if (result.isFailure) {
            mykWizardAnalyticsInteractor.trackAuthError(MykAuthErrorType.SignIn)
            emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(-1, false)))
        }
    }

    private fun showAuthItem(authItems: List<CaptchaService>, needNext: Boolean) {
        val currentCaptchaService = (state as LoginState).currentCaptchaService

        val authItem = when {
            currentCaptchaService == null -> authItems.first()
            !needNext -> authItems.getOrNull(authItems.indexOf(currentCaptchaService) + 1)
            else -> (state as LoginState).currentCaptchaService
        }

        when (authItem) {
            is HCaptchaService -> {
                emitState(AuthItemSelected(authItem, authItems))
                emitEffect(HCaptchaNavAction(authItem.config))
            }
            is ImageCaptchaService -> {
                // The bitmap is put in the shared state holder before the ShowImageCaptcha effect,
                // so the image captcha screen can read it from there.
                mykWizardStateHolder.captchaBitmap = authItem.bitmap
                emitState(AuthItemSelected(authItem, authItems))
                emitEffect(ShowImageCaptcha)
            }
            null -> {
                mykConnectionInteractor.clearSession()
                emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(-1, false)))
            }
        }
    }

    private suspend fun goToLicensesOrFinish() {
        Logger2.debug(SignInTags.TAG, "goToLicensesOrFinish()")
        // Resets the shared wizard state holder before either exit path runs.
        mykWizardStateHolder.reset()

        // When args says not to suggest licenses, the wizard finishes at once with
        // SignedInNoLicenses and the license source is never called.
        if (!args.shouldSuggestLicensesFromMyk) {
            emitEffect(
                FinishWizard(
                    result = MykNavWizardResult.SignedInNoLicenses,
                )
            )
            return
        }

        emitEffect(ShowAuthDialog(RequestingLicense))

        val licenseFilter: LicenseFilter = args.licenseFilter
        val result: Result<CommercialLicenseInfo?> = mykLicenseInteractor
            .requestCommercialLicenses(licenseFilter)

        emitEffect(ShowAuthDialog(null))

        if (result.isSuccess) {
            val licenseInfo: CommercialLicenseInfo? = result.getOrThrow()

            when (licenseInfo) {
                is CommercialLicenseInfoError -> {
                    emitEffect(
                        FinishWizard(
                            result = MykNavWizardResult.SignedInNoLicenses,
                        )
                    )
                }
                is LicenseInfoSuccess -> {
                    // A non-empty license list opens license selection. An empty one finishes the
                    // wizard as signed in with no licenses.
                    if (licenseInfo.licenseInfo.isNotEmpty()) emitEffect(SelectLicense)
                    else emitEffect(
                        FinishWizard(
                            result = MykNavWizardResult.SignedInNoLicenses,
                        )
                    )
                }
                else -> {}
            }
        } else {
            // A failed license request finishes the wizard as signed in with no licenses rather
            // than showing an error.
            emitEffect(
                FinishWizard(
                    result = MykNavWizardResult.SignedInNoLicenses,
                )
            )
        }
    }

    private suspend fun processAuthResult(authState: AuthState2) {
        // Only NeedCaptcha, SecretCodeRequired and SignedIn count as expected. Every other state,
        // PasswordFocusRequired included, is reported to analytics as a sign-in error before the
        // UI branch below runs.
        val isExpectedResult = authState is NeedCaptcha
            || authState is SecretCodeRequired
            || authState == SignedIn

        if (!isExpectedResult) {
            mykWizardAnalyticsInteractor.trackAuthError(MykAuthErrorType.SignIn)
            mykWizardAnalyticsInteractor.sender.value.signInViaEmailError(authState)
        }

        when (authState) {
            SignedIn -> {
                emitEffect(ShowAuthDialog(LicenseReady(false)))
                // Keep the progress dialog on screen briefly before moving on
                delay(2000L)
                emitEffect(ShowAuthDialog(null))
                // The done event is sent after the LicenseReady dialog has been hidden and before
                // the license step starts.
                mykWizardAnalyticsInteractor.sender.value.signInViaEmailDone()
                goToLicensesOrFinish()
            }
            is NeedCaptcha -> {
                // A non-empty list goes to showAuthItem with needNext true, which keeps the
                // current service or starts with the first one. An empty list shows an inline
                // message instead. trackCaptchaRequired runs in both cases.
                if (authState.captchaServices.isNotEmpty()) {
                    showAuthItem(authState.captchaServices, needNext = true)
                } else {
                    emitState(ShowErrorMessage(
                        resId = CoroutineLauncher.resultCodeOf(authState)
                            ?: R.string.platform__myk__auth__main__wizard_ucp_sign_in_general_error
                    ))
                }
                mykWizardAnalyticsInteractor.trackCaptchaRequired()
            }
            is SecretCodeRequired -> {
                // The secret-code options are stored in the shared holder before ShowSecretCode is
                // emitted, so the secret-code screen can read them.
                mykWizardStateHolder.secretCodeOptions = authState.options
                mykWizardAnalyticsInteractor.trackSecretCodeRequired()
                emitEffect(ShowSecretCode)
            }
            EmailAlreadyExistsState -> emitEffect(ShowError(EmailAlreadyExists))
            BadCertificateState -> emitEffect(ShowError(BadCertificate))
            is ErrorWithCode -> emitEffect(ShowError(MykAuthErrorDialogTypeUnknown(authState.code, false)))
            NoConnectionState -> emitEffect(ShowError(NoConnection))
            PasswordFocusRequired -> {
                emitState(PasswordFocusAction(value = true))
            }
            else -> {
                // For any state not listed above, the inline message uses the resource from
                // resultCodeOf(authState) and falls back to the general sign-in error string.
                emitState(ShowErrorMessage(
                    resId = CoroutineLauncher.resultCodeOf(authState)
                        ?: R.string.platform__myk__auth__main__wizard_ucp_sign_in_general_error
                ))
            }
        }
    }
}
