/*
 * Handles the LoadLicenceInfo callback by reading licence info and dispatching one
 * DialogInfoReceived message that describes the activation-success dialog. Licences that are not
 * subscriptions get a thanks title, trial or regular, and a plural "days left" message counted to
 * grace end or expiration. Subscription licences go through getSubscriptionResult, which chooses
 * an icon and title from blocked status, licence type, cancellation reason and subscription state.
 * Without a repository the message carries null dialog info. The work runs in a coroutine on the
 * executor's scope, so the message arrives after executeAction returns.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.success.store

import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.licensing.domain.models.SubscriptionStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseStatus
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseSubscriptionState
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseSubscriptionStateReason
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.myk.auth.presentation.R
import app.core.ActivationInfo
import app.core.BaseExecutor
import app.core.Callbacks
import app.core.DialogInfo
import app.core.LicenseRepository
import app.core.Messages
import app.core.MykWizardConfiguration
import app.core.PluralStringResource
import app.core.StringResource
import app.core.directPaymentPartnerIds
import app.core.expirationTime
import app.core.graceEndTime
import app.core.isInGrace
import app.core.isSubscription
import app.core.licenseStatus
import app.core.subscription
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A null licensingComponent means no licence data is available; loadLicenceInfo then reports null
 * dialog info instead of reading anything.
 */
internal class ActivationSuccessDialogExecutor(
    private val licensingComponent: LicenseRepository?,
    private val activationConfiguration: MykWizardConfiguration,
) : BaseExecutor() {
    override fun executeAction(action: Callbacks) {
        when (action) {
            Callbacks.LoadLicenceInfo -> {
                // Loading suspends, so it runs in a launched coroutine rather than blocking the
                // caller.
                scope.launch {
                    loadLicenceInfo()
                }
            }
        }
    }

    /**
     * Builds the dialog content for the current licence and dispatches it; subscription licences
     * are delegated whole to getSubscriptionResult, all others are handled inline here.
     */
    private suspend fun loadLicenceInfo() {
        if (licensingComponent == null) {
            dispatch(Messages.DialogInfoReceived(null))
            return
        }

        val activationInfo = (licensingComponent as LicenseActivationInteractorImpl).getLicenceInfo()
        // Destructured in order: ticket header, licence info, time control.
        val (ticketHeader, licenseInfo, timeControl) = activationInfo

        if (licenseInfo != null && licenseInfo.isSubscription()) {
            dispatch(getSubscriptionResult(activationInfo))
        } else {
            // Days left fall back to 0 when there is no ticket header or no licence, because grace
            // end cannot be computed without the header.
            val daysNumber = if (ticketHeader != null) {
                licenseInfo?.let { license ->
                    val currentTime = timeControl.getCurrentTime()
                    // In grace the count runs to grace end, otherwise to expiration; e.g. 3.5 days
                    // before grace end gives 3.
                    val timeLeft = if (license.isInGrace(currentTime)) {
                        license.graceEndTime(ticketHeader).minus(currentTime)
                    } else {
                        license.expirationTime().minus(currentTime)
                    }
                    // inWholeDays truncates toward zero, so 36 hours past the end gives -1 and 12
                    // hours past gives 0.
                    timeLeft.inWholeDays
                } ?: 0L
            } else {
                0L
            }

            // Only Trial licences get the trial thanks title; any other type, or a missing
            // licence, gets the general one.
            val activationType = when (licenseInfo?.licenseParameters?.licenseType) {
                LicenseType.Trial -> R.string.platform__myk__auth__activation__license_activation_trial_thanks
                else -> R.string.platform__myk__auth__activation__license_activation_thanks
            }

            val message = when {
                // Grace is checked again with a fresh current time, which may differ slightly from
                // the time used for daysNumber. The Int form selects the plural quantity and the
                // Long is the formatted argument.
                licenseInfo?.isInGrace(timeControl.getCurrentTime()) == true -> PluralStringResource(
                    R.plurals.platform__myk__auth__activation__license_activation_days_left_grace,
                    daysNumber.toInt(),
                    daysNumber,
                )

                else -> PluralStringResource(
                    R.plurals.platform__myk__auth__activation__license_activation_days_left,
                    daysNumber.toInt(),
                    daysNumber,
                )
            }

            dispatch(
                Messages.DialogInfoReceived(
                    dialogInfo = DialogInfo(
                        title = StringResource(activationType),
                        message = message,
                    )
                )
            )
        }

    }

    /**
     * Checks run in a fixed order and the first match wins: blocked licence, SubscriptionLimit
     * type, customer-cancelled non-direct-payment subscription, then plain subscription state.
     */
    private suspend fun getSubscriptionResult(activationInfo: ActivationInfo): Messages.DialogInfoReceived {
        val (_, licenseInfo, timeControl) = activationInfo

        // A blocked licence yields null dialog info, so no success dialog content is produced.
        if (licenseInfo?.licenseStatus(timeControl.getCurrentTime()) == LicenseStatus.BlockedLicense) {
            return Messages.DialogInfoReceived(dialogInfo = null)
        }

        // Every path in this block returns, so SubscriptionLimit licences never reach the
        // cancellation or state checks below.
        if (licenseInfo?.licenseParameters?.licenseType == LicenseType.SubscriptionLimit) {
            // Always false, so the "status not changed" result is returned below
            val showSubscriptionStatus = false
            // Suspends until the status flow emits its first value; a null repository or flow
            // gives null.
            val status =
                (licensingComponent as LicenseActivationInteractorImpl?)?.subscriptionStatusFlow?.first()
            return if (showSubscriptionStatus && status != null) {
                val state = licenseInfo?.subscription()?.state
                val iconRes = if (status.isCritical()) {
                    R.drawable.platform__myk__auth__activation__ic_license_error
                } else {
                    R.drawable.platform__myk__auth__activation__ic_license_ok
                }
                val titleRes = when (status) {
                    SubscriptionStatus.SubscriptionExpired,
                    SubscriptionStatus.SubscriptionProtectionExpired,
                    SubscriptionStatus.SubscriptionHardCanceled ->
                        if (state == LicenseSubscriptionState.SoftCancelled) {
                            R.string.platform__myk__auth__activation__activation_subscription_soft_cancelled
                        } else {
                            R.string.platform__myk__auth__activation__activation_subscription_hard_cancelled
                        }
                    SubscriptionStatus.SubscriptionProtectionSuspended ->
                        R.string.platform__myk__auth__activation__activation_subscription_paused
                    SubscriptionStatus.SubscriptionInGrace,
                    SubscriptionStatus.SubscriptionProtectionInGrace ->
                        R.string.platform__myk__auth__activation__activation_subscription_soft_cancelled
                    else -> R.string.platform__myk__auth__activation__activation_subscription_activated
                }
                Messages.DialogInfoReceived(
                    iconRes = iconRes,
                    title = titleRes,
                )
            } else {
                Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_update,
                    title = R.string.platform__myk__auth__activation__activation_subscription_status_not_changed,
                )
            }
        }

        // Customer-cancelled subscriptions count as activated, except direct-payment licenses in grace
        if (licenseInfo != null) {
            val currentTime = timeControl.getCurrentTime()
            val subscriptionStatus = licenseInfo.subscription()
            val isSubscription = licenseInfo.isSubscription()
            // True only when the order has a partner id listed in directPaymentPartnerIds and the
            // licence is currently in grace; a missing order or partner id gives false.
            val isDirectPaymentLicense =
                licenseInfo.licenseParameters
                    ?.orderInfo
                    ?.partnerId
                    ?.let { partnerId ->
                        partnerId in directPaymentPartnerIds && licenseInfo.isInGrace(currentTime)
                    } ?: false
            // Example: a SoftCancelled subscription cancelled by the customer through a non-direct
            // partner returns the activated title with the ok icon; the same licence sold direct
            // and in grace falls through to the SoftCancelled case with the error icon.
            if (isSubscription && !isDirectPaymentLicense &&
                subscriptionStatus?.state == LicenseSubscriptionState.SoftCancelled &&
                subscriptionStatus.reason == LicenseSubscriptionStateReason.CustomerInitiated
            ) {
                return Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_ok,
                    title = R.string.platform__myk__auth__activation__activation_subscription_activated,
                )
            }
        }
        val subscriptionStatus = licenseInfo?.subscription()
        // A null licence or a null subscription state throws IllegalArgumentException here instead
        // of producing a dialog.
        return when (subscriptionStatus?.state
            ?: throw IllegalArgumentException("Required value was null.")) {
            // Only Active uses the ok icon; Paused, SoftCancelled and HardCancelled all use the
            // error icon with their own titles.
            LicenseSubscriptionState.Active -> {
                Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_ok,
                    title = R.string.platform__myk__auth__activation__activation_subscription_activated,
                )
            }
            LicenseSubscriptionState.Paused -> {
                Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_error,
                    title = R.string.platform__myk__auth__activation__activation_subscription_paused,
                )
            }
            LicenseSubscriptionState.SoftCancelled -> {
                Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_error,
                    title = R.string.platform__myk__auth__activation__activation_subscription_soft_cancelled,
                )
            }
            LicenseSubscriptionState.HardCancelled -> {
                Messages.DialogInfoReceived(
                    iconRes = R.drawable.platform__myk__auth__activation__ic_license_error,
                    title = R.string.platform__myk__auth__activation__activation_subscription_hard_cancelled,
                )
            }
        }
    }
}
