/*
 * Captures an activation code and, when invoked, passes it to the connect wrapper's
 * activation-code registration.
 */
package com.dorrarex.platform.components.myk.core.data

internal class SignInByActivationCodeAction(
    private val repository: MykRepositoryImpl,
    private val activationCode: String
) : () -> Unit {
    override fun invoke() {
        (repository.connectRepository as MykConnectRepositoryImpl).connectWrapper.registerByActivationCode(activationCode)
    }
}
