package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ClickDuration
import app.core.Logger2
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.core.parsePrefixedPayloads

// Turns a click notification (payload kind 0x1b) into a list of click values, one per byte after the first.
class ClicksMapCollector(
    @JvmField val downstream: ValueCollector<List<ClickDuration>>,
    @JvmField val connection: KtagConnectionImpl
) : ValueCollector<Any> {
    override suspend fun emit(value: Any) {
        // This cast sits outside the try, so a non-ByteArray value throws to the caller.
        val bytes = value as ByteArray
        val map: List<ClickDuration>? = try {
            // Only the first payload is read. Its first byte is skipped, and each remaining
            // unsigned byte times 30 gives a duration. For example, 0xC8 gives 200 * 30 = 6000.
            parsePrefixedPayloads(bytes).firstOrNull()
                ?.takeIf { it.kind == 0x1b }
                ?.payload?.drop(1)
                ?.map { ClickDuration((it.toInt() and 0xff) * 30) }
        } catch (e: Throwable) {
            Logger2.e("[Ktag]", "${connection.address} KtagConnectionImpl.observeClicks() exception", e)
            null
        }
        // A parse failure, another kind or no payload emits nothing.
        map?.let { downstream.emit(it) }
    }
}
