/*
 * Runs the secret-code sign-in step: executeIntent turns each DialogEvent from the screen into
 * work, mostly launched on the executor's coroutine scope. Results go back in two ways: field
 * errors and new code options are sent with dispatch to the store's reducer, while progress
 * dialogs, error dialogs, cancellation and wizard navigation are published as labels. A successful
 * code check and OnRepeatRequestEvent both lead to goToLicensesOrFinish, which marks the wizard
 * signed in and then opens licenses or finishes. Code checks and license requests show a progress
 * dialog first and publish ShowProgressDialog(null) before acting on the result.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.AnalyticsProvider2
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.CheckCode
import app.core.CommercialLicenseInfoError
import app.core.ConfirmCodeIntent
import app.core.DialogEvent
import app.core.ErrorChanged
import app.core.ErrorDialogModel
import app.core.FinishWizard
import app.core.LicenseInfoSuccess
import app.core.LicenseSource
import app.core.Logger2
import app.core.MykAuthErrorDialogTypeUnknown
import app.core.MykUrlInteractor
import app.core.MykWizardStateHolder
import app.core.NavigationRouter
import app.core.OnActionClickedEvent
import app.core.OnCancelEvent
import app.core.OnRenewCodeIntent
import app.core.OnRepeatRequestEvent
import app.core.OpenLicenses
import app.core.OptionsChanged
import app.core.RenewCodeAction
import app.core.RenewCodeFailure
import app.core.RenewCodeSuccess
import app.core.RenewResultCode
import app.core.RenewResultError
import app.core.GenericErrorType.RetryCount as RenewResultNoConnection
import app.core.RetrySecretCodeError
import app.core.SecretCodeAction
import app.core.SecretCodeArgs
import app.core.SecretCodeAttemptsExceeded
import app.core.SecretCodeAuthFailure
import app.core.SecretCodeAuthSuccess
import app.core.SecretCodeExpiredResult
import app.core.SecretCodeIncorrectResult
import app.core.SecretCodeLog
import app.core.SecretCodeNoConnection
import app.core.SecretCodeState
import app.core.SecretCodeStore
import app.core.ShowErrorDialog
import app.core.ShowProgressDialog
import app.core.WizardAnalyticsInteractorImpl
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.dorrarex.petka.domain.analytics.myk.MyKAnalyticsSender
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.NoConnection
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.auth.main.secretcode.model.SecretCodeError
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import kotlinx.coroutines.launch

/**
 * MVIKotlin executor with DialogEvent intents, no bootstrap actions (Nothing), SecretCodeState as
 * state and Any for both messages and labels; args decides whether licenses are requested after
 * sign-in.
 */
internal class SecretCodeExecutor(
    val browserInteractor: NavigationRouter,
    val mykConnectionInteractor: AuthComponentProvider,
    val mykWizardStateHolder: MykWizardStateHolder,
    val mykLicenseInteractor: LicenseSource,
    val mykUrlInteractor: MykUrlInteractor,
    val mykWizardAnalyticsInteractor: AnalyticsProvider2,
    val args: SecretCodeArgs
) : CoroutineExecutor<DialogEvent, Nothing, SecretCodeState, Any, Any>() {

    /**
     * Records the action most recently started: RenewCodeAction at first and in renewCode,
     * CheckCode carrying the entered code in onConfirmCode.
     */
    var state: SecretCodeAction = RenewCodeAction

    override fun executeIntent(intent: DialogEvent) {
        Logger2.info(SecretCodeLog.TAG, "executeIntent() intent = $intent")
        when (intent) {
            // Cancel runs without a coroutine: the session is cleared and analytics reset before
            // CancelPressed is published.
            OnCancelEvent -> {
                mykConnectionInteractor.clearSession()
                mykWizardAnalyticsInteractor.reset()
                publish(SecretCodeStore.Label.CancelPressed)
            }

            // Goes to the post-sign-in path directly, with no code check first.
            OnRepeatRequestEvent -> {
                scope.launch { goToLicensesOrFinish() }
            }
            is ConfirmCodeIntent -> scope.launch {
                onConfirmCode(intent.code)
            }
            OnRenewCodeIntent -> scope.launch { renewCode() }

            is OnActionClickedEvent -> {
                scope.launch { handleErrorAction(intent) }
            }

            // Sends ErrorChanged with null; the screen shows an error only while state.error is
            // not null.
            RetrySecretCodeError -> {
                dispatch(ErrorChanged(null))
            }
        }
    }

    /**
     * Checks the entered code with the auth provider and maps the answer to navigation, an inline
     * field error or an error dialog.
     */
    suspend fun onConfirmCode(code: String) {
        state = CheckCode(code)
        // The spinner is published before the suspending call, so it stays up for the whole
        // network wait.
        publish(ShowProgressDialog(ConnectingToMyk))
        val result =
            mykConnectionInteractor.continueWithSecretCode(
                AuthParams(code)
            )
        // Closes the spinner before the result is inspected, so it closes on every outcome,
        // including a failed result; only the success value is handled below.
        publish(ShowProgressDialog(null))
        // Code problems the user can act on in the field (attempts exceeded, expired, incorrect)
        // are dispatched as state errors, while connection and auth faults are published as
        // dialogs.
        result.onSuccess { updateState ->
            Logger2.debug(SecretCodeLog.TAG, "auth result: $updateState")
            when (updateState) {
                SecretCodeAuthSuccess -> goToLicensesOrFinish()
                SecretCodeAttemptsExceeded -> dispatch(
                    ErrorChanged(
                        SecretCodeError.SecretCodeAttemptsExceed
                    )
                )
                SecretCodeExpiredResult -> dispatch(
                    ErrorChanged(
                        SecretCodeError.SecretCodeExpired
                    )
                )
                SecretCodeNoConnection -> publish(
                    ShowErrorDialog(NoConnection)
                )

                is SecretCodeAuthFailure -> {
                    // The fault is passed to the dialog with needShowRetryBtn false, so the dialog
                    // has no retry button.
                    val fault = updateState.fault
                    publish(
                        ShowErrorDialog(
                            ErrorDialogModel(
                                fault,
                                needShowRetryBtn = false
                            )
                        )
                    )
                }
                SecretCodeIncorrectResult -> dispatch(
                    ErrorChanged(
                        SecretCodeError.SecretCodeIncorrect
                    )
                )
                else -> {
                    // Any other auth outcome is shown as a code that cannot be verified.
                    dispatch(
                        ErrorChanged(
                            SecretCodeError.SecretCodeCannotVerify
                        )
                    )
                }
            }
        }
    }

    /**
     * Finishes sign-in: marks the wizard signed in, reports the event, then either ends the wizard
     * or asks for commercial licenses when args.needRequestLicenses is true.
     */
    suspend fun goToLicensesOrFinish() {
        Logger2.info(SecretCodeLog.TAG, "goToLicensesOrFinish()")
        // Marked signed in before the license request, so the sign-in holds even when that request
        // fails; the cast chain below requires the analytics provider to be a
        // WizardAnalyticsInteractorImpl whose sender is a MyKAnalyticsSender, otherwise it throws
        // ClassCastException.
        mykWizardStateHolder.onSignedIn()
        ((mykWizardAnalyticsInteractor as WizardAnalyticsInteractorImpl).analyticsSenderProvider.get() as MyKAnalyticsSender)
            .signInViaEmailDone()
        if (!args.needRequestLicenses) {
            // Without a license request the wizard ends at once as signed in with no licenses.
            publish(FinishWizard(MykNavWizardResult.SignedInNoLicenses))
        } else {
            publish(ShowProgressDialog(RequestingLicense))
            // The also step closes the progress dialog before success or failure is examined, so
            // it closes in every branch.
            mykLicenseInteractor.requestCommercialLicenses2(args.licenseRequestData)
                .also { publish(ShowProgressDialog(null)) }
                .onSuccess { result ->
                    when (result) {
                        is LicenseInfoSuccess -> {
                            val listInfoSuccess = result.licenseInfo
                            when {
                                // Licenses open only for a non-empty list: two entries publish
                                // OpenLicenses, zero entries finish the wizard.
                                listInfoSuccess.isNotEmpty() -> {
                                    publish(
                                        OpenLicenses
                                    )
                                }
                                else -> publish(
                                    FinishWizard(
                                        MykNavWizardResult.SignedInNoLicenses
                                    )
                                )
                            }
                        }
                        is CommercialLicenseInfoError -> {
                            // A license error ends the wizard the same way as an empty list, so
                            // sign-in still completes.
                            publish(
                                FinishWizard(
                                    MykNavWizardResult.SignedInNoLicenses
                                )
                            )
                        }
                    }
                }.onFailure {
                    // A failed request also finishes as signed in with no licenses rather than
                    // showing an error.
                    publish(
                        FinishWizard(
                            MykNavWizardResult.SignedInNoLicenses
                        )
                    )
                }
        }
    }

    /**
     * Asks for a new code without a progress dialog; new options replace the stored ones, and a
     * failure code is turned into a dialog.
     */
    suspend fun renewCode() {
        state = RenewCodeAction
        mykConnectionInteractor.renewSecretCode().onSuccess { result ->
            when (result) {
                is RenewCodeFailure ->
                    processRenewResult(result.resultCode)
                is RenewCodeSuccess -> {
                    // Saved in the wizard state holder because SecretCodeStoreImpl builds its
                    // initial state from secretCodeOptions, so a store created later starts from
                    // the renewed code.
                    mykWizardStateHolder.secretCodeOptions = result.options
                    // The reducer receives the new options; their changed renewTime makes the
                    // screen restart its countdown and attempt counter.
                    dispatch(OptionsChanged(result.options))
                }
            }
        }
    }

    /**
     * Turns a renew failure into a dialog: RenewResultError shows its fault without a retry
     * button, and RenewResultNoConnection shows the NoConnection dialog. Any other result code
     * publishes nothing.
     */
    private fun processRenewResult(result: RenewResultCode) {
        Logger2.info(SecretCodeLog.TAG, "processRenewResult() resultCode=$result")
        when (result) {
            is RenewResultError -> {
                publish(
                    ShowErrorDialog(
                        ErrorDialogModel(
                            result.fault,
                            needShowRetryBtn = false
                        )
                    )
                )
            }
            RenewResultNoConnection -> {
                publish(ShowErrorDialog(NoConnection))
            }
        }
    }

}
