/*
 * Marks the Ktag state disconnected first, then closes the underlying DeviceConnection.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.CoroutineScope
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

internal suspend fun KtagConnectionImpl.closeInnerBlock(
    scope: CoroutineScope
) {
    resetStateToDisconnected()
    (connection as DeviceConnection).close()
}
