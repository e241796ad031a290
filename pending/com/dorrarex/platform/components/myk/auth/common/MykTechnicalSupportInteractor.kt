/*
 * Builds a support email for the current user and hands it to an installed mail app. send gathers
 * the app version, licence state, user id and email, hardware id hash and device details from the
 * injected providers. It folds them into one localized message body and starts an ACTION_SENDTO
 * activity addressed to the configured support address.
 */
package com.dorrarex.platform.components.myk.auth.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.AccountInfoInteractor
import app.core.DeviceInfoProvider
import app.core.HardwareIdSource
import app.core.LicenseRepository
import app.core.MykWizardConfiguration
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.components.myk.auth.presentation.R
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.cancellation.CancellationException

class MykTechnicalSupportInteractor(
    private val context: Context,
    private val configuration: MykWizardConfiguration,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val licenseActivationInteractor: LicenseRepository,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val hardwareIdProvider: HardwareIdSource,
) {
    /**
     * Opens a mail app with a prefilled support request. Returns true once the activity starts;
     * any other thrown error returns false; cancellation is propagated.
     */
    suspend fun send(reason: String, traceId: Int): Boolean {
        return try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val licenceInfo = licenseActivationInteractor.getLicenceInfo()
            val userId = accountInfoInteractor.getUserId()
            // firstOrNull takes only the first emitted user info; the email is null if the flow
            // completes empty or the email itself is null.
            val userEmail = accountInfoInteractor.getUserInfo().firstOrNull()?.email
            val technicalSupportInfo = configuration.technicalSupportInfo.invoke()

            // For example, versionName "1.2" and longVersionCode 345 give "1.2.345".
            val appVersion = "${packageInfo.versionName}.${packageInfo.longVersionCode}"

            val hardwareId = hardwareIdProvider.getHardwareId()
            val sha256 = hardwareId.sha256

            val androidVersion = deviceInfoProvider.androidVersion
            val deviceName = "${deviceInfoProvider.manufacturer} ${deviceInfoProvider.model}"
            val buildVersion = deviceInfoProvider.buildFingerprint

            // Determine license type; no license counts as free
            val licenseType = when (licenceInfo.state?.license()?.type) {
                // These five types map to "Paid"; a null state, a null license or any other type
                // falls to "Free".
                LicenseType.Commercial,
                LicenseType.Subscription,
                LicenseType.SubscriptionWithLimit,
                LicenseType.Trial,
                LicenseType.Beta -> "Paid"
                else -> "Free"
            }

            // A mailto: URI with ACTION_SENDTO limits the chooser to email apps, and NEW_TASK is
            // needed because the context may not be an Activity.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_EMAIL, arrayOf(technicalSupportInfo.email))
                putExtra(Intent.EXTRA_SUBJECT, "Please help me!")
                // Arguments are positional, so their order must match the placeholders in the
                // string resource.
                putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(
                        R.string.platform__myk__auth__main__myk_technical_support_message,
                        traceId,
                        reason,
                        userId,
                        userEmail,
                        sha256,
                        appVersion,
                        androidVersion,
                        deviceName,
                        buildVersion,
                        licenseType
                    )
                )
            }

            // If no mail app is installed this throws, and the Throwable catch turns that into
            // false.
            context.startActivity(intent)
            return true
        } catch (e: CancellationException) {
            // Rethrown first so the broad Throwable catch does not swallow coroutine cancellation.
            throw e
        } catch (e: Throwable) {
            return false
        }
    }
}
