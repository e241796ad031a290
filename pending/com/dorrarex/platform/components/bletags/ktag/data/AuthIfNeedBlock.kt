/*
 * Authenticates a Ktag connection unless the state already reports it: it resets to disconnected,
 * starts the notifications relay under its lock, runs doReconnection, then hands a new AuthState
 * to stateFlow.k.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.AuthState
import app.core.KtagOptions
import app.core.Logger2
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

/**
 * The opt-in permits hexToByteArray, which turns an address such as AA:BB:CC:DD:EE:FF into six
 * bytes.
 */
@OptIn(ExperimentalStdlibApi::class)
internal suspend fun KtagConnectionImpl.authIfNeedBlock() {
    // An already authenticated connection skips the reset and the reconnection.
    if (stateHolder.state.value.isAuthenticated()) {
        return
    }

    resetStateToDisconnected()

    val options = KtagOptions(true, false)
    Logger2.info("[Ktag]", "$address KtagConnectionImpl.authIfNeed() auth options=$options")

    // Device address without separators, as raw bytes
    val addressBytes = (connection as DeviceConnection).address.replace(":", "").hexToByteArray()

    val commandChannel = commands

    notificationsLock.runExclusive("startNotificationsRelay") {
        startNotificationsRelay()
    }

    doReconnection(
        commandChannel,
        addressBytes,
        options
    )

    val authState = AuthState()
    stateFlow.k(authState)
    Logger2.debug("[Ktag]", "$address KtagConnectionImpl.authIfNeed() fin")
}
