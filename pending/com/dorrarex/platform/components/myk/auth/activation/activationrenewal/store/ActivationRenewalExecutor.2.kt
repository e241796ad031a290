/*
 * Turns store actions and user intents for the renewal screen into coroutines on the executor
 * scope, which dispatch messages to the reducer or publish labels. The bootstrap action
 * GetRenewalForm fetches the form script from the license repository and wraps the call in
 * LoadingStarted and LoadingStopped. Intents do one of three things: publish a label at once, hand
 * an SSL error to the web view error handler, or start a portal-opening or support-contact job.
 * The handle of each such job is kept in a field so that repeat taps are ignored while it is
 * active.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store

import app.core.ActivationRenewalAction
import app.core.ActivationRenewalState
import app.core.ContactTechnicalSupport
import app.core.GetRenewalForm
import app.core.HandleRenewalSslError
import app.core.LicenseRepository
import app.core.MykState
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.OpenMyKState
import app.core.SubmitRenewalRequest
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivationRenewalExecutor(private val licenseRepository: LicenseRepository?,
                                private val webViewErrorHandler: WebViewErrorHandler,
                                private val urlInteractor: MykUrlInteractor,
                                private val browserInteractor: NavigationRouter,
                                private val contactTechnicalSupportInteractor: MykTechnicalSupportInteractor) :
    CoroutineExecutor<MykState, ActivationRenewalAction, ActivationRenewalState,
            ActivationRenewalMessage, ActivationRenewalLabel>() {

    /**
     * Holds the last portal-opening job; once it finishes or is cancelled it becomes inactive, so
     * the next tap starts a fresh one.
     */
    private var openLitePortalJob: Job? = null
    private var contactTechnicalSupportJob: Job? = null

    override fun executeAction(action: ActivationRenewalAction) {
        when (action) {
            is GetRenewalForm -> scope.launch {
                dispatch(LoadingStarted)
                // With a null repository the fold is skipped, and only the loading start and stop
                // are dispatched.
                licenseRepository?.getRenewalForm(action)
                    ?.fold({ formScript ->
                        dispatch(FormInputReceived(formScript))
                    }, { exception ->
                        dispatch(GotError(exception))
                    })

                // Dispatched after either fold branch, so loading clears after a received form or
                // an error.
                dispatch(LoadingStopped)
            }
        }
    }

    override fun executeIntent(intent: MykState) {
        when(intent) {
            // Only one portal opening / support request may run at a time
            OpenMyKState -> if (openLitePortalJob?.isActive != true) {
                openLitePortalJob = openLitePortal()
            }
            is ContactTechnicalSupport -> if (contactTechnicalSupportJob?.isActive != true) {
                contactTechnicalSupportJob = contactToTechnicalSupport(intent.text, intent.logs)
            }
            is SubmitRenewalRequest -> scope.launch {
                publish(SubmissionLabel(intent))
            }
            is HandleRenewalSslError -> scope.launch {
                webViewErrorHandler.handle(intent.handler)
            }
        }
    }

    private fun openLitePortal() = scope.launch {
        urlInteractor.open()
            .onFailure {
                dispatch(GotError(it))
            }
            .onSuccess(browserInteractor::openWebpage)
    }

    private fun contactToTechnicalSupport(text: String?, logs: List<*>) =
        scope.launch {
            dispatch(LoadingStarted)
            // Both branches stop loading first; only success publishes Close, while failure
            // records the error in state.
            contactTechnicalSupportInteractor(text, logs).fold({
                dispatch(LoadingStopped)
                publish(Close)
            }, {
                dispatch(LoadingStopped)
                dispatch(GotError(it))
            })
        }

}
