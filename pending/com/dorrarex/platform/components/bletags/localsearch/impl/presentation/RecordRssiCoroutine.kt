/*
 * Collects the dev component's RSSI flow into an adapter bound to that component until the flow
 * ends or the coroutine is cancelled.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.FlowCollectorAdapter

internal suspend fun recordRssi(receiver: HncDevComponent) {
    receiver.run {
        rssiFlow.collect(FlowCollectorAdapter(this@run, 16))
    }
}
