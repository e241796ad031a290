/*
 * Reconnects the underlying connection, cast to DeviceConnection, only when it is not already
 * connected.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

internal suspend fun KtagConnectionImpl.authenticateAfterConnectionBlock() {
    (connection as DeviceConnection).reconnectIfNotConnected()
}
