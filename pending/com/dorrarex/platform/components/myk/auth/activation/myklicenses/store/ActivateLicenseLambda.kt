/*
 * A no-argument function object that, on every invoke, emits an ActivationRequest carrying the
 * stored activation code and signed binding.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.store

import app.core.ActivationRequest

internal class ActivateLicenseLambda(
    private val executor: MykLicensesExecutor,
    private val activationCode: String,
    private val signedBinding: String
) : () -> Unit {
    override fun invoke() {
        executor.emit(ActivationRequest(activationCode, signedBinding))
    }
}
