/*
 * Tears down a Ktag connection by first resetting the connection's state to disconnected and then
 * closing the underlying DeviceConnection.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.CoroutineScope
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

internal class DisconnectInnerBlock {
    suspend operator fun invoke(self: KtagConnectionImpl, coroutineScope2: CoroutineScope) {
        self.resetStateToDisconnected()
        with(self.connection as DeviceConnection) {
            disconnect()
        }
    }
}
