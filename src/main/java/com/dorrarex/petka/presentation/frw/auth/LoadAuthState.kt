/*
 * Works out who is signed in by asking a linked companion service and writes the result into the
 * view model's state. It makes three lookups in order: the service, its registration data, then a
 * hardware id hash. Each one runs on the view model's background scope with a 5000 ms limit, and
 * any failure or timeout becomes null. The email and exchange data are kept only when the
 * service's hash matches the local hardware hash.
 */
package com.dorrarex.petka.presentation.frw.auth

import app.core.LinkedAppService
import app.core.RegistrationData
import com.dorrarex.platform.components.bletags.core.utils.runWithTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadAuthState(viewModel: MyKViewModel) {
    val linkedAppService: LinkedAppService? = runCatching {
        runWithTimeout(5000L) {
            viewModel.backgroundScope.async {
                runCatching { viewModel.rssManager.getLinkedAppService() }.getOrNull()
            }.await()
        }
    }.getOrNull()

    // If the service lookup gave null, the let block is skipped, so this yields null without
    // sending a request.
    val registrationData: RegistrationData? = runCatching {
        runWithTimeout(5000L) {
            viewModel.backgroundScope.async {
                runCatching {
                    linkedAppService?.let { service ->
                        service.checkApiVersion(9)
                        service.requestData(
                            "com.dorrarex.remote.linkedapp.impl.ACTION_GET_REGISTRATION_DATA",
                            RegistrationData::class.java
                        )
                    }
                }.getOrNull()
            }.await()
        }
    }.getOrNull()

    val hashOfHardwareId: String? = runCatching {
        runWithTimeout(5000L) {
            viewModel.backgroundScope.async {
                runCatching {
                    linkedAppService?.let { service ->
                        service.requestData(
                            "com.dorrarex.remote.linkedapp.impl.EVENT_GET_HASH_OF_HARDWARE_ID",
                            String::class.java
                        )
                    }
                }.getOrNull()
            }.await()
        }
    }.getOrNull()

    val hardwareId = viewModel.hardwareIdProviderDelegate.value.getHardwareId()
    // If the hash lookup failed but the local hash is set, the values differ and both fields are
    // cleared.
    if (hardwareId.hardwareSHA256Hash != hashOfHardwareId) {
        // no current user
        viewModel.state.value = MyKAuthState(null, null)
    } else {
        viewModel.state.value = MyKAuthState(
            registrationData?.email,
            registrationData?.registrationExchangeData
        )
    }
}
