/*
 * Handles the licenses screen's user intents and start-up actions by launching coroutines in the
 * executor's scope, and reports back through dispatched messages and published labels. Intents
 * open the lite portal or agreement links, contact technical support, check a license card or
 * activate a chosen license. Actions load the license list, and the first request also picks the
 * footer. Activation switches the loading state on and then off, and turns the licensing result
 * into a label for the screen. Two job fields keep the portal and support requests from running
 * twice at once.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import app.core.ActivationCodeIntent
import app.core.ActivationRequest
import app.core.ActivationSucceeded
import app.core.AgreementRepository
import app.core.BaseExecutor
import app.core.ContactTechnicalSupport
import kotlinx.coroutines.launch
import app.core.FooterChanged
import app.core.GoToRenewalScreen
import app.core.LicenseCardRepository
import app.core.LicenseRepository
import app.core.LicenseSource
import app.core.LoadingChanged
import app.core.MykLicensesAction
import app.core.MykLicensesIntent
import app.core.MykLicensesLabel
import app.core.MykLicensesMessage
import app.core.MykLicensesState
import app.core.MykUrlInteractor
import app.core.NavigationRouter
import app.core.OpenAgreementConfig
import app.core.OpenLitePortal
import app.core.OpenPortalState
import app.core.ReloadAction
import app.core.RequestCommercialLicenses
import app.core.SendingJob
import app.core.ShowActivationErrorDialog
import app.core.StoreArgs
import app.core.UserSelectedLicense
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent.Footer
import com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.MykLicensesComponent.Loading
import com.dorrarex.platform.components.myk.auth.common.MykTechnicalSupportInteractor
import java.io.IOException

/**
 * The licensing repository may be null; then activation only switches loading on and off, and the
 * footer falls back to the current state's footer.
 */
internal class MykLicensesExecutor(
    private val licensing: LicenseRepository?,
    private val mykLicenseCardInteractor: LicenseCardRepository,
    private val mykLicenseInteractor: LicenseSource,
    private val mykAgreementInteractor: AgreementRepository,
    private val urlInteractor: MykUrlInteractor,
    private val browserInteractor: NavigationRouter,
    private val contactTechnicalSupportInteractor: MykTechnicalSupportInteractor,
    private val args: StoreArgs,
) : BaseExecutor<MykLicensesIntent, MykLicensesAction, MykLicensesState, MykLicensesMessage, MykLicensesLabel>() {

    // Running jobs are kept so that repeated intents do not start a second one
    private var technicalSupportJob: SendingJob? = null

    private var portalJob: SendingJob? = null

    /**
     * Only the portal and support intents go through guarded helpers; the other intents launch a
     * fresh coroutine every time, so repeated intents of those kinds can run side by side.
     */
    override fun executeIntent(intent: MykLicensesIntent) {
        when (intent) {
            is OpenLitePortal -> openLitePortal()
            is ContactTechnicalSupport -> {
                val activationCode = intent.activationCode
                contactToTechnicalSupport(activationCode, intent.error)
            }
            is UserSelectedLicense -> scope.launch {
                activateLicense(intent.activationCode, intent.licenseActivationData)
            }
            is ActivationCodeIntent -> scope.launch {
                mykLicenseCardInteractor.checkLicenseCard(intent.activationCode)
            }
            is OpenAgreementConfig -> scope.launch {
                // Without an agreement URL nothing opens; otherwise the URL goes through the
                // agreement repository, and its result is the link that is opened.
                val url = urlInteractor.licenseAgreementUrl ?: return@launch
                browserInteractor.openLink(mykAgreementInteractor.getAgreementConfig(url))
            }
        }
    }

    /**
     * RequestCommercialLicenses sets the footer before loading licenses, while ReloadAction only
     * reloads and leaves the footer untouched.
     */
    override fun executeAction(action: MykLicensesAction) {
        when (action) {
            is RequestCommercialLicenses -> scope.launch {
                setupFooterButton()
                mykLicenseInteractor.getLicenses()
            }
            ReloadAction -> scope.launch {
                mykLicenseInteractor.getLicenses()
            }
        }
    }

    private fun openLitePortal() {
        // The check is true when the job is null or no longer active, so two quick taps while a
        // lookup is running open the link only once.
        if (portalJob?.isActive != true) {
            portalJob = scope.launch {
                // runCatching turns a throwing URL lookup into null, so a failed lookup and an
                // empty link both end with nothing opened.
                val liteActivationLink = runCatching { urlInteractor.activationUrl() }.getOrNull()
                if (!liteActivationLink.isNullOrEmpty()) {
                    browserInteractor.openLink(liteActivationLink)
                }
            }
        }
    }

    private fun contactToTechnicalSupport(activationCode: String, error: String?) {
        if (technicalSupportJob?.isActive != true) {
            technicalSupportJob = scope.launch {
                contactTechnicalSupportInteractor.contactTechnicalSupport(activationCode, error)
            }
        }
    }

    /**
     * The activation code and signed binding are put into the error labels as well, so the screen
     * receives the same data it would need to try again.
     */
    private suspend fun activateLicense(activationCode: String, signedBinding: String) {
        dispatch(LoadingChanged(Loading.Activation))
        val licensing = licensing
        // Without a licensing component nothing is activated and no label is published
        if (licensing != null) {
            licensing.activate(licenseCode = activationCode, activationData = signedBinding)
                .onSuccess { activationResult ->
                    when (activationResult.resultCode) {
                        LicenseResultCode.Success -> {
                            publish(ActivationSucceeded)
                        }
                        // A failed user data check sends the license meta information to the
                        // renewal screen instead of showing an error.
                        LicenseResultCode.UserDataValidationFailed -> {
                            publish(GoToRenewalScreen(activationResult.licenseMetaInformation))
                        }
                        else -> {
                            publish(
                                ShowActivationErrorDialog(
                                    activationCode, signedBinding, activationResult.resultCode
                                )
                            )
                        }
                    }
                }
                .onFailure { e ->
                    if (e is IOException) {
                        publish(OpenPortalState)
                    } else {
                        publish(ActivationRequest(activationCode, signedBinding))
                    }
                }
        }
        // Reached after every branch, including a null repository, so the activation spinner is
        // always cleared once activate returns.
        dispatch(LoadingChanged(Loading.None))
    }

    private suspend fun setupFooterButton() {
        dispatch(
            FooterChanged(
                when {
                    // When hideFooter is set, the footer is Footer.None whatever the license is.
                    args.hideFooter -> {
                        Footer.None
                    }
                    args.hideFooter -> {
                        state.footer
                    }
                    else -> {
                        val licensing = licensing
                        // A null repository, null license info or any null field along the chain
                        // compares unequal to SubscriptionLimit, so the result is false and the
                        // current footer is kept.
                        val hasSubscriptionLimitLicense = licensing != null &&
                            (licensing as LicenseActivationInteractorImpl).getLicenseInfo()
                                ?.license?.licenseParameters?.licenseType == LicenseType.SubscriptionLimit
                        if (hasSubscriptionLimitLicense) {
                            Footer.Free
                        } else {
                            state.footer
                        }
                    }
                }
            )
        )
    }

}
