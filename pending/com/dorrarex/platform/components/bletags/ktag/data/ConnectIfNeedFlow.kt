/*
 * Starts a connection on the underlying DeviceConnection, then passes stateHolder and the
 * isConnectedState predicate to d0.b and returns that call's result as a GattConnection.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.CoroutineScope
import app.core.GattConnection
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection
import kotlinx.coroutines.flow.d0

internal suspend fun KtagConnectionImpl.connectIfNeedFlow(
    scope: CoroutineScope
): GattConnection {
    (connection as DeviceConnection).connect()
    // Wait until the state reports a connection
    return d0.b(
        stateHolder
    ) { state -> isConnectedState(state) }
}
