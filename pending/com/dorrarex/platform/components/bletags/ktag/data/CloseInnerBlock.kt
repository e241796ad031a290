package com.dorrarex.platform.components.bletags.ktag.data

import app.core.CoroutineScope2
import com.dorrarex.platform.components.bletags.core.connection.DeviceConnection

internal suspend fun KtagConnectionImpl.closeInnerBlock(
    scope: CoroutineScope2
) {
    // The state is reset before close(), so it reads disconnected even if close throws.
    resetStateToDisconnected()
    (connection as DeviceConnection).close()
}
