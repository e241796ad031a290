/*
 * Registers an account through the connect wrapper using the token carried by AuthParams when
 * invoked.
 */
package com.dorrarex.platform.components.myk.core.data

import app.core.AuthParams

internal class SignInByUisTokenAction(
    private val repository: MykRepositoryImpl,
    private val uisToken: AuthParams
) : () -> Unit {
    /**
     * value is cast to String, so a null or non-String value throws here.
     */
    override fun invoke() {
        (repository.connectRepository as MykConnectRepositoryImpl).connectWrapper.registerAccountWithUisToken(
            uisToken.value as String
        )
    }
}
