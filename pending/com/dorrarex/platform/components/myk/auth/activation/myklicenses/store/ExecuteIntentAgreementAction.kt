/*
 * Saves the flag saying the Auth2 agreement must be shown, and only then emits OpenAgreementScreen
 * with AgreementPurpose.Both.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import app.core.OpenAgreementScreen
import kotlinx.coroutines.CoroutineScope

internal class ExecuteIntentAgreementAction(
    private val executor: MykLicensesExecutor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        executor.mykAgreementInteractor.saveNeedToShowAuth2Agreement()

        executor.emit(OpenAgreementScreen(AgreementPurpose.Both))
    }
}
