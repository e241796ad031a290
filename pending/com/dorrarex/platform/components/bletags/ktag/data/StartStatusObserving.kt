/*
 * Maps each state from the device connection's state manager to the matching Ktag connection
 * status and republishes it on stateFlow. For the authenticated and disconnected states it also
 * runs a follow-up step. The call suspends for as long as the collection runs.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection
import kotlinx.coroutines.flow.collect
import app.core.KtagConnectionStatusAuthenticated
import app.core.KtagConnectionStatusConnected
import app.core.KtagConnectionStatusConnecting
import app.core.KtagConnectionStatusDisconnected
import app.core.KtagConnectionStatusDisconnecting
import app.core.KtagStateAuthenticated
import app.core.KtagStateConnected
import app.core.KtagStateConnecting
import app.core.KtagStateDisconnected
import app.core.KtagStateDisconnecting

/**
 * Requires connection to be a DeviceConnection, otherwise the cast throws before any state is
 * observed.
 */
internal suspend fun KtagConnectionImpl.startStatusObserving() {
    (connection as DeviceConnection)
        .stateManager
        .collect {
            // Any state outside these five types is ignored and emits nothing.
            when (it) {
                is KtagStateConnected -> {
                    stateFlow.emit(KtagConnectionStatusConnected())
                }
                is KtagStateConnecting -> {
                    stateFlow.emit(KtagConnectionStatusConnecting())
                }
                is KtagStateAuthenticated -> {
                    stateFlow.emit(KtagConnectionStatusAuthenticated())
                    // The status is emitted first. Because this runs inside collect, later states
                    // wait until authentication returns.
                    authenticateAfterConnection()
                }
                is KtagStateDisconnecting -> {
                    stateFlow.emit(KtagConnectionStatusDisconnecting())
                }
                is KtagStateDisconnected -> {
                    stateFlow.emit(KtagConnectionStatusDisconnected())
                    // Collectors see Disconnected before the local reset happens.
                    resetStateToDisconnected()
                }
                else -> Unit
            }
        }
}
