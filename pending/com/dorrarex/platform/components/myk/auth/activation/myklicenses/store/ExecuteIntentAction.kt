/*
 * Activates the license chosen in a UserSelectedLicense intent through the executor, first saving
 * the Auth2 agreement flag when its unified application info is available.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import app.core.MykLicensesIntent
import app.core.UserSelectedLicense
import kotlinx.coroutines.CoroutineScope

internal class ExecuteIntentAction(
    private val intent: MykLicensesIntent,
    private val executor: MykLicensesExecutor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (intent as UserSelectedLicense).mykCommercialLicenseInfo.unifiedApplicationLicenseInfo?.let {
            if (it.isAvailable) {
                executor.mykAgreementInteractor.saveNeedToShowAuth2Agreement()
            }
        }

        executor.activateLicense(
            intent.mykCommercialLicenseInfo.activationCode,
            intent.mykCommercialLicenseInfo.signedBinding
        )
    }
}
