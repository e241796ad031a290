/*
 * Connects only when the state is not yet connected, handing f.b the value 20000 and a block that
 * runs connectIfNeedFlow.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.Logger2
import kotlinx.coroutines.f

internal suspend fun KtagConnectionImpl.connectIfNeedBlock() {
    if (stateHolder.state.value.isConnected) {
        Logger2.info("[Ktag]", "$address KtagConnectionImpl.connectIfNeed() $address allready connected")
        return
    }

    f.b(20000) { connectIfNeedFlow(this) }
}
