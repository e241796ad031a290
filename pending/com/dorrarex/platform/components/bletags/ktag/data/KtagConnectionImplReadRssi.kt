/*
 * Logs the request and returns the signal strength read from the underlying connection, cast to
 * DeviceConnection.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.Utils
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

suspend fun KtagConnectionImpl.readRssi(): Int {
    Utils.assertMessage(address, " KtagConnectionImpl.readRssi()", "[Ktag]")
    return (connection as DeviceConnection).readRssi()
}
