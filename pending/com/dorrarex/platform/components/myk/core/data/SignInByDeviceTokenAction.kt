/*
 * Defers registration by device token: the token is captured at construction and handed to the
 * connect wrapper only when invoked.
 */
package com.dorrarex.platform.components.myk.core.data

internal class SignInByDeviceTokenAction(
    private val repository: MykRepositoryImpl,
    private val deviceRegistrationToken: String
) : () -> Unit {
    override fun invoke() {
        (repository.connectRepository as MykConnectRepositoryImpl).connectWrapper.registerByDeviceRegistrationToken(
            deviceRegistrationToken
        )
    }
}
