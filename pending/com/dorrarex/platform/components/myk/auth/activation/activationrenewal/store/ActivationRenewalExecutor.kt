/*
 * Runs the side work of the activation-renewal store. On start it turns an optional Base64 form
 * into text. For intents it submits renewal requests to the license repository, hands SSL errors
 * to a web view handler, asks for a portal URL, or sends license data to technical support. Each
 * branch runs in the executor scope, dispatches messages that change state through the reducer,
 * and publishes labels for one-off UI events such as dialogs, network errors or success. A null
 * repository turns every submit into an unknown-error label.
 */
package com.dorrarex.platform.components.myk.auth.activation.activationrenewal.store

import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.auth.activation.common.domain.WebViewErrorHandler
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationErrors
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import kotlinx.coroutines.launch
import app.core.ActivationErrorReceived
import app.core.ActivationRenewalAction
import app.core.ActivationRenewalIntent
import app.core.ActivationRenewalStoreState
import app.core.ActivationResult
import app.core.ActivationSucceeded
import app.core.CoroutineExecutor
import app.core.ErrorCode
import app.core.GeneralError
import app.core.GetRenewalForm
import app.core.HandleRenewalSslError
import app.core.LicenseRepository
import app.core.LicenseResultReceived
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.PortalOpened
import app.core.PortalRequest
import app.core.RenewalFormLoaded
import app.core.RenewalFormLoading
import app.core.SetSubmitRenewalRequestLoading
import app.core.ShowActivationErrorResult
import app.core.ShowErrorDialog
import app.core.ShowNetworkError
import app.core.ShowUnknownErrorDialog
import app.core.SideEffect
import app.core.SubmitRenewalRequest
import app.core.UrlSuccessResult
import app.core.ViewState
import java.io.IOException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

internal class ActivationRenewalExecutor(
    private val technicalSupportInteractor: MykTechnicalSupportInteractor,
    private val licenseRepository: LicenseRepository?,
    private val webViewErrorHandler: WebViewErrorHandler,
    private val mykUrlInteractor: MykUrlInteractor,
    private val navigationRouter: NavigationRouter,
) : CoroutineExecutor<ActivationRenewalIntent, ActivationRenewalAction, ActivationRenewalStoreState, ViewState, SideEffect>() {

    /**
     * The opt-in is needed because kotlin.io.encoding.Base64 is an experimental API.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override fun executeAction(action: ActivationRenewalAction) {
        when (action) {
            is GetRenewalForm -> scope.launch {
                dispatch(RenewalFormLoading)

                // A null form stays null, so RenewalFormLoaded(null) is dispatched. Otherwise the
                // Base64 text is decoded to bytes, and those bytes are read as UTF-8.
                val form = action.form?.let {
                    val byteArray = Base64.decode(it)
                    byteArray.decodeToString()
                }

                dispatch(RenewalFormLoaded(form))
            }
        }
    }

    override fun executeIntent(intent: ActivationRenewalIntent) {
        when (intent) {
            is SubmitRenewalRequest -> executeIntent(intent)
            is HandleRenewalSslError -> executeIntentWebError(intent)
            ActivationRenewalIntent.OpenLitePortal -> openLitePortal()
            is ActivationRenewalIntent.ContactToTechnicalSupport -> contactToTechnicalSupport(
                intent.licenseParams,
                intent.errorCode
            )
        }
    }

    private fun contactToTechnicalSupport(licenseParams: List<Pair<String, String>>, errorCode: Int) {
        scope.launch {
            // joinToString uses its default ", " separator, so [(id, 7), (key, x)] becomes "id=7,
            // key=x". Keys and values are not escaped.
            val body = licenseParams.joinToString { "${it.first}=${it.second}" }

            val result = this@ActivationRenewalExecutor.technicalSupportInteractor.send(body = body, errorCode = errorCode)

            // A true result from the interactor ends the flow with ActivationResult, and false
            // shows an unknown-error dialog.
            if (result) {
                publish(ActivationResult)
            } else {
                publish(ShowErrorDialog(ActivationErrors.Unknown))
            }
        }
    }

    private fun executeIntent(intent: SubmitRenewalRequest) {
        scope.launch {
            // Loading is dispatched first, even when the repository then turns out to be null.
            dispatch(SetSubmitRenewalRequestLoading)

            if (licenseRepository == null) {
                publish(ShowUnknownErrorDialog(intent.action, intent.params))
                return@launch
            }

            licenseRepository.renewLicense(
                action = intent.action,
                params = intent.params,
            )
                .onSuccess {
                    // The result code is always dispatched to state before any label. Any code
                    // other than Success publishes an error result that carries the original
                    // action and params.
                    dispatch(LicenseResultReceived(it.resultCode))
                    if (it.resultCode != LicenseResultCode.Success) {
                        publish(
                            ShowActivationErrorResult(
                                resultCode = it.resultCode,
                                action = intent.action,
                                params = intent.params
                            )
                        )
                    } else {
                        publish(ActivationSucceeded)
                    }
                }
                .onFailure {
                    // Only an IOException counts as a network error, and every other failure gets
                    // the unknown-error dialog. In both cases the throwable is dispatched after
                    // the label.
                    if (it is IOException) {
                        publish(ShowNetworkError)
                    } else {
                        publish(
                            ShowUnknownErrorDialog(intent.action, intent.params)
                        )
                    }

                    dispatch(ActivationErrorReceived(it))
                }
        }
    }

    fun executeIntentWebError(intent: HandleRenewalSslError) {
        scope.launch {
            // The handler and error from the intent are passed on unchanged, and nothing is
            // published or dispatched here.
            this@ActivationRenewalExecutor.webViewErrorHandler.handleSslError(intent.handler, intent.error)
        }
    }

    private fun openLitePortal() {
        scope.launch {
            this@ActivationRenewalExecutor.mykUrlInteractor.requestUrl(
                request = PortalRequest
            ).onSuccess { portal ->
                when (portal) {
                    is PortalOpened -> {
                        // An opened portal needs no further work, so the flow ends with
                        // ActivationResult.
                        publish(ActivationResult)
                    }
                    is GeneralError -> {
                        // The portal's own code is wrapped in ErrorCode for the dialog.
                        publish(ShowErrorDialog(ErrorCode(portal.code)))
                    }
                    is UrlSuccessResult -> {
                        // The URL is opened through the router before the same ActivationResult as
                        // the opened-portal case is published.
                        navigationRouter.openUrl(portal.url)
                        publish(ActivationResult)
                    }
                }
            }.onFailure {
                // Any failure from requestUrl maps to the fixed code -1, whatever the exception.
                publish(ShowErrorDialog(ErrorCode(-1)))
            }
        }
    }
}
