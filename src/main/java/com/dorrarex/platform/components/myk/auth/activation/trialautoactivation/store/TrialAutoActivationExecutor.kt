/*
 * Runs the side effects of the trial auto-activation store and reports outcomes only as labels,
 * never as state changes. ExecuteIntent activates the license with the activation code from the
 * args and turns the outcome into an activated, not-activated, close or unknown-error label.
 * OpenLitePortal requests the lite portal URL and then closes, opens the URL in the browser and
 * signals success, or shows an error snackbar. Each intent keeps its own job, so the two can run
 * at the same time but neither starts twice while it is running.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store

import app.core.TrialClose as Close
import app.core.TrialExecuteIntent as ExecuteIntent
import app.core.LicenseActivated
import app.core.LicenseNotActivated
import app.core.LicenseActivationInteractor as LicenseRepository
import app.core.activateLicense
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.core.TrialAutoActivationLabel
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.TrialOpenLitePortal as OpenLitePortal
import app.core.PortalOpened
import app.core.PortalRequest
import app.core.TrialShowErrorSnackbar as ShowErrorSnackbar
import app.core.TrialSucceeded as Succeeded
import app.core.TrialAutoActivationArgs
import app.core.TrialAutoActivationIntent
import app.core.TrialAutoActivationState
import app.core.TrialUnknownError as UnknownError
import app.core.GeneralError as UrlFailureResult
import app.core.UrlSuccessResult
import app.core.TrialErrorCode as ErrorCode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import app.core.ActivationErrors
import app.core.TechnicalSupportContact as MykTechnicalSupportInteractor
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrialAutoActivationExecutor(
    private val licensingInteractor: LicenseRepository?,
    private val urlInteractor: MykUrlInteractor,
    private val browserInteractor: NavigationRouter,
    private val contactTechnicalSupportInteractor: MykTechnicalSupportInteractor,
    private val args: TrialAutoActivationArgs
) : CoroutineExecutor<TrialAutoActivationIntent, Nothing, TrialAutoActivationState, Nothing, TrialAutoActivationLabel>() {

    /**
     * Held so that a repeated ExecuteIntent is ignored while an activation is still running.
     */
    private var executeIntentJob: Job? = null
    private var openLitePortalJob: Job? = null

    override fun executeIntent(intent: TrialAutoActivationIntent) {
        when (intent) {
            ExecuteIntent -> {
                // This is true for a null, completed or cancelled job, so a second tap during a
                // running activation is dropped, while a tap after it finishes starts a new
                // attempt.
                if (executeIntentJob?.isActive != true) {
                    executeIntentJob = scope.launch {
                        // Without a licensing interactor no activation can be tried, so the
                        // unknown-error label is published and the coroutine ends.
                        val interactor = licensingInteractor ?: run {
                            publish(UnknownError)
                            return@launch
                        }

                        interactor.activateLicense(args.activationCode)
                            .onSuccess {
                                // Only LicenseResultCode.Success counts as activated; any other
                                // code is passed on inside LicenseNotActivated.
                                when (it.resultCode) {
                                    LicenseResultCode.Success -> publish(LicenseActivated)
                                    else -> publish(LicenseNotActivated(it.resultCode))
                                }
                            }
                            .onFailure {
                                // An IOException leads to Close rather than an error label, and
                                // any other failure becomes UnknownError.
                                when (it) {
                                    is IOException -> publish(Close)
                                    else -> publish(UnknownError)
                                }
                            }
                    }
                }
            }

            OpenLitePortal -> {
                if (openLitePortalJob?.isActive != true) {
                    openLitePortalJob = scope.launch {
                        urlInteractor.requestUrl(PortalRequest.LitePortal)
                            .onSuccess { portalResult ->
                                when (portalResult) {
                                    is PortalOpened -> publish(Close)
                                    is UrlSuccessResult -> {
                                        // The URL is handed to the browser before Succeeded is
                                        // published.
                                        browserInteractor.openUrl(portalResult.url)
                                        publish(Succeeded)
                                    }

                                    is UrlFailureResult -> {
                                        publish(ShowErrorSnackbar(ErrorCode(portalResult.code)))
                                    }
                                }
                            }
                            .onFailure {
                                // A failed request carries no portal code, so the snackbar gets
                                // the fixed code -1.
                                publish(ShowErrorSnackbar(ErrorCode(-1)))
                            }
                    }
                }
            }
        }
    }

    private fun contactToTechnicalSupport(errorCode: Int) {
        scope.launch {
            contactTechnicalSupportInteractor.send(
                activationCode = args.activationCode,
                errorCode = errorCode
            ).let { wasSend ->
                if (wasSend) {
                    publish(Succeeded)
                } else {
                    publish(ShowErrorSnackbar(ActivationErrors.ContactSupportFailed))
                }
            }
        }
    }
}
