/*
 * Sends a technical support contact for the activation code and error code through the executor's
 * interactor, then emits ActivationSuccessState when send returns true, or ShowErrorState with
 * TECHNICAL_SUPPORT_FAILED when it returns false.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationErrors
import app.core.ActivationSuccessState
import app.core.ShowErrorState
import kotlinx.coroutines.CoroutineScope

internal class ContactToTechnicalSupportAction(
    private val executor: MykLicensesExecutor,
    private val activationCode: String,
    private val errorCode: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = executor.contactTechnicalSupportInteractor.send(
            activationCode = activationCode,
            errorCode = errorCode
        )
        if (result) {
            executor.emit(ActivationSuccessState)
        } else {
            executor.emit(ShowErrorState(ActivationErrors.TECHNICAL_SUPPORT_FAILED))
        }
    }
}
