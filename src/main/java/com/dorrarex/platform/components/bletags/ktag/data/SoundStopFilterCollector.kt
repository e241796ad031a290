package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.flow.FlowCollector as ValueCollector

// Passes on only notifications whose first byte is 0x10.
class SoundStopFilterCollector(
    @JvmField val downstream: ValueCollector<Any>,
) : ValueCollector<Any> {
    override suspend fun emit(value: Any) {
        // Empty arrays are dropped. A non-ByteArray value throws on the cast.
        if ((value as ByteArray).firstOrNull()?.toInt()?.and(0xff) == 0x10) {
            downstream.emit(value)
        }
    }
}
