/*
 * Handles the two intents of an auto-activation dialog by launching coroutines in the executor's
 * scope and reporting every outcome as news rather than as a state change. Opening the lite portal
 * requests a URL, hands any returned URL to the browser launcher, and then closes the dialog or
 * shows an error snackbar. Activating the license passes the referrer code from args to the
 * license interactor and maps the result code or thrown exception to news. Each intent has its own
 * job field, so a second request of the same kind is ignored while the first is still running.
 */
package com.dorrarex.platform.components.myk.auth.activation.autoactivation.store

import app.core.AutoActivationErrors
import app.core.AutoActivationIntent
import app.core.AutoActivationNews
import app.core.AutoActivationState
import app.core.CompositingUtil
import kotlinx.coroutines.launch
import app.core.ExecuteLicenseIntent
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import app.core.LicenseActivationInteractor as LicenseRepository
import app.core.MykUrlInteractor
import app.core.PortalRequest
import app.core.PortalOpened
import app.core.UrlSuccessResult
import app.core.GeneralError
import app.core.NavigationRouter
import app.core.OpenLitePortalIntent
import app.core.ReferrerArgs
import kotlinx.coroutines.Job
import app.core.UrlLauncher
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import app.core.ActivationErrors
import app.core.TechnicalSupportContact as MykTechnicalSupportInteractor
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import java.io.IOException

internal class AutoActivationExecutor(
        private val licenseInteractor: LicenseRepository?,
        private val urlInteractor: MykUrlInteractor,
        private val browserInteractor: NavigationRouter,
        private val contactTechnicalSupportInteractor: MykTechnicalSupportInteractor,
        private val args: ReferrerArgs,
) : CoroutineExecutor<AutoActivationIntent, Nothing, AutoActivationState, Nothing, AutoActivationNews>() {

    /**
     * Holds the running activation coroutine and is checked before launching, so an
     * ExecuteLicenseIntent that arrives while a previous one is active is dropped.
     */
    private var executeIntentJob: Job? = null
    /**
     * Holds the running portal request in the same way, independent of the activation job, so both
     * intents can run at once.
     */
    private var openLitePortalJob: Job? = null

    override fun executeIntent(intent: AutoActivationIntent) {
        when (intent) {
            OpenLitePortalIntent -> {
                // The `!= true` check treats both null (never launched) and a finished or
                // cancelled job as idle, so a new request starts once the previous one has ended.
                if (openLitePortalJob?.isActive != true) {
                    openLitePortalJob = scope.launch {
                        (urlInteractor as DefaultMykUrlInteractor).requestUrl(PortalRequest.LitePortal)
                            .onSuccess {
                                // Both successful variants end by closing the dialog, while
                                // GeneralError leaves it open and puts its own code in the
                                // snackbar.
                                when (it) {
                                    is PortalOpened -> publish(
                                            AutoActivationNews.CloseDialogAction
                                    )

                                    is UrlSuccessResult -> {
                                        (browserInteractor as UrlLauncher).openUrl(it.url)
                                        // The close is published only after the URL has been
                                        // handed to the launcher.
                                        publish(AutoActivationNews.CloseDialogAction)
                                    }

                                    is GeneralError -> publish(
                                            AutoActivationNews.ShowErrorSnackbar(
                                                    AutoActivationErrors.StoreError(it.code)
                                            )
                                    )
                                }
                            }
                            .onFailure {
                                // -1 stands for an unknown error code
                                publish(
                                        AutoActivationNews.ShowErrorSnackbar(
                                                AutoActivationErrors.StoreError(-1)
                                        )
                                )
                            }
                    }
                }
            }

            ExecuteLicenseIntent -> {
                if (executeIntentJob?.isActive != true) {
                    executeIntentJob = scope.launch {
                        // When no interactor was supplied, the coroutine ends here with
                        // UnknownError and never attempts activation.
                        licenseInteractor ?: run {
                            publish(AutoActivationNews.UnknownError)
                            return@launch
                        }

                        CompositingUtil.activateLicense(
                                licenseInteractor = licenseInteractor,
                                activationCode = args.referrerCode,
                        ).onSuccess {
                            // Only Success counts as activated; any other result code is sent on
                            // as LicenseActivationError, even though the call itself succeeded.
                            when (it.resultCode) {
                                LicenseResultCode.Success -> publish(
                                        AutoActivationNews.LicenseActivated
                                )
                                else -> publish(AutoActivationNews.LicenseActivationError(it.resultCode))
                            }
                        }.onFailure {
                            // An IOException is reported as NoConnection, and any other throwable
                            // as UnknownError.
                            when (it) {
                                is IOException -> publish(AutoActivationNews.NoConnection)
                                else -> publish(AutoActivationNews.UnknownError)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the referrer code together with the given error code; a true result closes the dialog
     * and false shows a snackbar. It has no job guard, so every call launches a new coroutine.
     */
    private fun contactToTechnicalSupport(errorCode: Int) {
        scope.launch {
            val res = contactTechnicalSupportInteractor.send(args.referrerCode, errorCode)
            if (res) publish(AutoActivationNews.CloseDialogAction)
            else publish(AutoActivationNews.ShowErrorSnackbar(ActivationErrors.TECHNICAL_SUPPORT_ERROR))
        }
    }
}
