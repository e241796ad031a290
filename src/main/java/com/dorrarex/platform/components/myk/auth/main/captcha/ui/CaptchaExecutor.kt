package com.dorrarex.platform.components.myk.auth.main.captcha.ui

import app.core.AuthDoneDialog
import app.core.AuthErrorResult
import app.core.AuthErrorType
import app.core.SignedIn as AuthSuccessResult
import app.core.BackClicked
import app.core.BackNavigation
import app.core.AuthState2.InvalidRegistrationData as BadCredentialsResult
import app.core.BaseExecutor
import app.core.AuthState2.CaptchaUnavailable as CannotVerifyResult
import app.core.CaptchaAction
import app.core.CaptchaArgs
import app.core.CaptchaCheckState
import app.core.CaptchaFailure
import app.core.CaptchaIntent
import app.core.CaptchaLog
import app.core.CaptchaNews
import app.core.AuthState2.WrongCaptchaResponse as CaptchaRequiredResult
import app.core.CaptchaSuccess
import app.core.CaptchaViewState
import app.core.CheckCaptcha
import app.core.ClearErrorIntent
import app.core.CommercialLicenseInfoError
import app.core.LicenseSource as CommercialLicenseInteractor
import app.core.ConfirmCaptcha
import app.core.EmailAlreadyExistsState as EmailAlreadyExistsResult
import app.core.FinishWizard
import app.core.HideRenewIntent
import app.core.LicenseInfoSuccess
import app.core.MykAuthDialogType
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.MykConnectionInteractor
import app.core.MykLog
import app.core.MykWizardAnalyticsInteractor
import app.core.MykWizardStateHolder
import app.core.NavigateToLicenses
import app.core.NewCaptchaInput
import app.core.NoCaptcha
import app.core.NoConnectionState as NoConnectionResult
import app.core.OnActionClicked
import app.core.ProcessRenewResult
import app.core.GenericErrorType.RetryCount as RenewAvailable
import app.core.RenewCaptchaIntent
import app.core.RenewResult
import app.core.SecretCodeRequiredResult
import app.core.SetCaptcha
import app.core.SetCaptchaInputNews
import app.core.SetLoadingAction
import app.core.SetLoadingNews
import app.core.SetRenewAvailableNews
import app.core.ShowAuthDialogAction
import app.core.ShowAuthErrorAction
import app.core.ShowCaptchaNews
import app.core.ShowErrorNews
import app.core.ShowSecretCode
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.CreatingMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason
import com.dorrarex.platform.components.myk.auth.main.captcha.model.CaptchaError
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.CaptchaServiceType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Executor class responsible for handling side effects and business logic related to captcha verification.
 *
 * This class is part of the MVI architecture (Model-View-Intent) and is used to process
 * user intents and actions related to the CAPTCHA verification flow.
 *
 * @property connectionInteractor The interactor responsible for managing MyK authentication.
 * @property wizardStateHolder Holds the current state of the authentication wizard.
 * @property licenseInteractor Interactor for handling commercial license requests.
 * @property wizardAnalyticsInteractor Interactor for tracking analytics during the wizard flow.
 * @property args Arguments required for initializing the captcha screen.
 */
internal class CaptchaExecutor(
    private val connectionInteractor: MykConnectionInteractor,
    private val wizardStateHolder: MykWizardStateHolder,
    private val licenseInteractor: CommercialLicenseInteractor,
    private val wizardAnalyticsInteractor: MykWizardAnalyticsInteractor,
    private val args: CaptchaArgs
) : BaseExecutor<CaptchaIntent, CaptchaAction, CaptchaViewState, CaptchaNews, Any>() {
    /**
     * Holds the last value sent for checking. OnActionClicked resubmits it, and renewCaptcha
     * resets it to NoCaptcha so a stale code is never resent against a new image.
     */
    private var state: CaptchaCheckState = NoCaptcha

    /**
     * Processes a given action and performs corresponding UI updates or state changes.
     *
     * This function handles the logic required to process a specific CAPTCHA-related action
     * and trigger the appropriate behavior, such as displaying a captcha, handling renewal results,
     * or updating loading states.
     *
     * @param action The action to be processed. It can be one of the following types:
     * - [SetCaptcha]: Displays a captcha using the provided bitmap.
     * - [ProcessRenewResult]: Processes the result of a captcha renewal operation.
     * - [SetLoadingAction]: Updates the loading state of the UI.
     *
     */
    override fun processAction(action: CaptchaAction) {
        when (action) {
            is SetCaptcha -> {
                publishNews(ShowCaptchaNews(action.bitmap))
            }

            is ProcessRenewResult -> {
                processRenewResult(action.result)
            }

            is SetLoadingAction -> {
                publishNews(SetLoadingNews(action.isLoading))
            }
        }
    }

    /**
     * Executes a specific intent and performs corresponding actions based on the type of intent.
     *
     * This function handles various types of CAPTCHA-related user actions or system events,
     * such as navigating back, renewing the CAPTCHA, confirming input, and handling UI updates.
     *
     * @param intent The intent to be executed. It can be one of the following types:
     * - [BackClicked]: Indicates that the user clicked the back button.
     * - [RenewCaptchaIntent]: Indicates that the CAPTCHA should be renewed.
     * - [ConfirmCaptcha]: Indicates that the CAPTCHA input should be confirmed.
     * - [OnActionClicked]: Handles actions triggered by the user.
     * - [ClearErrorIntent]: Clears any existing error messages.
     * - [NewCaptchaInput]: Updates the user's CAPTCHA input.
     * - [HideRenewIntent]: Hides or shows the renew option based on the provided parameters.
     *
     */
    override fun executeIntent(intent: CaptchaIntent) {
        MykLog.log(tag = CaptchaLog.tag, message = "executeIntent() intent = $intent")
        when (intent) {
            BackClicked -> {
                // The session is cleared before navigating back, the same as on BadCredentials and
                // EmailAlreadyExists.
                connectionInteractor.clearSession()
                wizardAnalyticsInteractor.trackBackClicked()

                val result = BackNavigation(CaptchaBackReason.Back)
                dispatchAction(result)
            }

            RenewCaptchaIntent -> {
                // renewCaptcha suspends, so it runs in the executor scope and the caller returns
                // at once.
                scope.launch {
                    renewCaptcha()
                }
            }

            is ConfirmCaptcha -> {
                scope.launch {
                    confirmCaptcha(intent.captcha)
                }
            }

            is OnActionClicked -> {
                scope.launch {
                    // The mutable property is copied into a local so the `is` check smart-casts
                    // it. The retry does nothing unless a check has been started since the last
                    // renew.
                    val checkState = state
                    if (checkState is CheckCaptcha) {
                        confirmCaptcha(checkState.captcha)
                    }
                }
            }

            ClearErrorIntent -> {
                publishNews(ShowErrorNews(null))
            }

            is NewCaptchaInput -> {
                publishNews(SetCaptchaInputNews(intent.input))
            }

            is HideRenewIntent -> {
                val result = SetRenewAvailableNews(false)
                publishNews(result)
            }
        }
    }

    /**
     * Processes the result of a renewal operation and updates the UI accordingly.
     *
     * This function handles the logic for processing the result of a renewal operation,
     * such as displaying an error dialog based on the error type or updating the UI to show
     * that the renewal is available.
     *
     * @param resultCode The result code of the renewal operation. It can be one of the following:
     * - [AuthErrorType]: Indicates an authentication error occurred. The `type` of the error
     *   is used to display the appropriate error dialog.
     * - [RenewAvailable]: Indicates that the renewal operation is available.
     *
     */
    private fun processRenewResult(resultCode: RenewResult) {
        MykLog.log(tag = CaptchaLog.tag, message = "processRenewResult() resultCode = $resultCode")
        when (resultCode) {
            is AuthErrorType -> {
                // isSignUp is the inverse of args.isSignIn, so the error dialog matches the flow
                // this screen was opened for.
                val dialog = MykAuthErrorDialogTypeUnknown(
                    errorCode = resultCode.code,
                    isAlternative = !args.isSignIn
                )

                val result = ShowAuthErrorAction(dialog)
                dispatchAction(result)
            }

            RenewAvailable -> {
                val result = SetRenewAvailableNews(true)
                publishNews(result)
            }
        }
    }

    /**
     * Updates the loading state of the UI based on the provided flag.
     *
     * This function adjusts the UI to display a loading dialog or hide it,
     * depending on whether the user is signing in or creating an account.
     *
     * @param flag A boolean indicating whether the loading state should be shown (`true`) or hidden (`false`).
     *
     */
    private fun setLoading(flag: Boolean) {
        // The loading dialog depends on the flow: ConnectingToMyk for sign-in, CreatingMyk for
        // sign-up. A false flag dispatches a null dialog, which closes either one.
        if (args.isSignIn) {
            val dialogType: MykAuthDialogType? =
                if (flag) ConnectingToMyk else null
            val result = ShowAuthDialogAction(type = dialogType)
            dispatchAction(result)
        } else {
            val dialogType: MykAuthDialogType? =
                if (flag) CreatingMyk else null
            val result = ShowAuthDialogAction(type = dialogType)
            dispatchAction(result)
        }

    }

    /**
     * Confirms the CAPTCHA input by verifying the provided value.
     *
     * This function updates the UI to show a loading state while the CAPTCHA input is being verified.
     * Depending on the result of the verification, it either:
     * - Proceeds to the next step.
     * - Displays an error dialog.
     * - Shows the secret code screen.
     * - Displays an error message.
     * - Triggers a renewal of the CAPTCHA.
     *
     * @param captchaValue The value of the CAPTCHA input entered by the user.
     *
     */
    private suspend fun confirmCaptcha(captchaValue: String) {
        // The value is recorded before the request so that OnActionClicked can resubmit the same
        // code, for example from an error dialog.
        state = CheckCaptcha(captchaValue)
        setLoading(true)

        val result = connectionInteractor.continueWithCaptcha(captchaValue, CaptchaServiceType.TextImage)

        // Loading is hidden before the result is inspected. On a failed Result only the success
        // branch is skipped, so the screen is left with loading hidden and nothing else shown.
        setLoading(false)

        result.onSuccess { resultCode ->
            when (resultCode) {
                AuthSuccessResult -> {
                    val dialogType = AuthDoneDialog(false)
                    val result = ShowAuthDialogAction(type = dialogType)
                    dispatchAction(result)

                    // The done dialog stays visible for 2000 ms. delay suspends this coroutine
                    // only and does not block the thread.
                    delay(2000)

                    val closeDialogAction = ShowAuthDialogAction(type = null)
                    dispatchAction(closeDialogAction)

                    if (args.isSignIn) {
                        wizardAnalyticsInteractor.trackSignInSuccess()
                    } else {
                        wizardAnalyticsInteractor.trackSignUpSuccess()
                    }

                    // This runs after analytics are tracked. It clears wizard state and may
                    // dispatch further dialogs and navigation.
                    goToLicensesOrFinish()
                }

                NoConnectionResult -> {
                    val dialog = NoConnection

                    val result = ShowAuthErrorAction(dialog = dialog)
                    dispatchAction(result)
                }

                is SecretCodeRequiredResult -> {
                    wizardAnalyticsInteractor.trackSecretCode()
                    // The options are stored before ShowSecretCode is dispatched, so they are in
                    // place when that action is handled.
                    wizardStateHolder.secretCodeOptions = resultCode.options

                    dispatchAction(ShowSecretCode)
                }

                CannotVerifyResult -> {
                    val result = ShowErrorNews(error = CaptchaError.CannotVerify)
                    publishNews(result)
                }

                CaptchaRequiredResult -> {
                    // The captcha is renewed first, which resets state and clears the input. The
                    // CodeIncorrect error is published only after the renewal completes, so it
                    // appears alongside the new image.
                    renewCaptcha()

                    val result = ShowErrorNews(error = CaptchaError.CodeIncorrect)
                    publishNews(result)
                }

                is AuthErrorResult -> {
                    // isSignUp is the inverse of args.isSignIn, so the error dialog matches the
                    // flow this screen was opened for.
                    val dialog = MykAuthErrorDialogTypeUnknown(
                        errorCode = resultCode.code,
                        isAlternative = !args.isSignIn
                    )

                    val result = ShowAuthErrorAction(dialog = dialog)
                    dispatchAction(result)
                }

                BadCredentialsResult -> {
                    // The session is cleared before returning, so the previous screen starts
                    // without it.
                    connectionInteractor.clearSession()

                    val result = BackNavigation(CaptchaBackReason.BadCredentials)
                    dispatchAction(result)
                }

                EmailAlreadyExistsResult -> {
                    connectionInteractor.clearSession()
                    val result = BackNavigation(CaptchaBackReason.EmailAlreadyExists)
                    dispatchAction(result)
                }

                // The other results have nothing to show on this screen.
                else -> Unit
            }
        }
    }

    /**
     * Renews the CAPTCHA by fetching a new one from the service.
     *
     * This function resets the current CAPTCHA state, clears the input, and displays a loading indicator.
     * It attempts to fetch a new CAPTCHA from the `connectionInteractor`. Depending on the result:
     * - If the renewal fails, it processes the error.
     * - If a new CAPTCHA is successfully received, it updates the UI to display the new CAPTCHA.
     *
     */
    private suspend fun renewCaptcha() {
        // The state is reset so that a later OnActionClicked does not resubmit a code typed for
        // the old image.
        state = NoCaptcha
        // The old input is cleared because it no longer matches the image being fetched.
        publishNews(SetCaptchaInputNews(""))
        publishNews(SetLoadingNews(true))

        val result = connectionInteractor.renewCaptcha()
        // Loading is hidden before the result is checked, so it is also hidden when the Result
        // fails and nothing else is published.
        publishNews(SetLoadingNews(false))

        result.onSuccess { captchaResult ->
            when (captchaResult) {
                is CaptchaFailure -> {
                    // A CaptchaFailure reuses the renew handling, so an AuthErrorType shows an
                    // error dialog and RenewAvailable re-enables the renew button.
                    processRenewResult(captchaResult.result)
                }

                is CaptchaSuccess -> {
                    publishNews(ShowCaptchaNews(captchaResult.bitmap))
                }
            }
        }
    }

    /**
     * Navigates to the licenses screen or finishes the wizard based on the current state.
     *
     * This function determines whether to redirect the user to the licenses view or complete the sign-in process
     * based on the availability of licenses and commercial requirements. It handles various scenarios such as:
     * - If licenses are not requested, the sign-in process finishes immediately.
     * - If licenses are requested but none are available, the sign-in process finishes.
     * - If licenses are available, the user is redirected to the licenses view.
     * - In case of an error while requesting licenses, the sign-in process finishes.
     *
     */
    private suspend fun goToLicensesOrFinish() {
        MykLog.log(
            tag = CaptchaLog.tag,
            message = "goToLicensesOrFinish()"
        )
        // Wizard state is cleared before any outcome is chosen, including the early return when
        // licenses are not requested.
        wizardStateHolder.clearState()

        // Without a license request the wizard finishes immediately and no license call is made.
        if (!args.requestLicenses) {
            dispatchAction(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
            return
        }

        dispatchAction(ShowAuthDialogAction(RequestingLicense))

        val result = licenseInteractor.requestCommercialLicenses(args.licenseFilter)

        // The requesting dialog is closed before the result is handled, on both success and
        // failure.
        dispatchAction(ShowAuthDialogAction(type = null))

        // Every path except a non-empty license list finishes with SignedInNoLicenses. Only
        // LicenseInfoSuccess with at least one entry leads to NavigateToLicenses.
        result
            .onFailure {
                dispatchAction(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
            }
            .onSuccess { commercialResult ->
                when (commercialResult) {
                    is CommercialLicenseInfoError -> {
                        dispatchAction(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
                    }

                    is LicenseInfoSuccess -> {
                        if (commercialResult.licenseInfo.isEmpty()) {
                            dispatchAction(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
                        } else {
                            dispatchAction(NavigateToLicenses)
                        }
                    }
                }
            }
    }
}
