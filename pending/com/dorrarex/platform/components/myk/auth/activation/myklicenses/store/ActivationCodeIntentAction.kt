/*
 * Turns an ActivationCodeIntent into a license activation by passing its activation code and
 * signed binding to the executor's activateLicense.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import app.core.ActivationCodeIntent
import app.core.MykLicensesIntent
import kotlinx.coroutines.CoroutineScope

internal class ActivationCodeIntentAction(
    private val executor: MykLicensesExecutor,
    private val intent: MykLicensesIntent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException for any other MykLicensesIntent; after it, a smart
        // cast lets intent.signedBinding be read directly.
        executor.activateLicense(
            (intent as ActivationCodeIntent).activationCode,
            intent.signedBinding,
        )
    }
}
