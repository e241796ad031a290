package com.dorrarex.platform.components.bletags.ktag.data

import kotlinx.coroutines.flow.FlowCollector

// Turns every continuous-sound-stopped notification into a Unit event
internal class ContinuousSoundStoppedMapper(@JvmField val downstream: FlowCollector<Unit>) : FlowCollector<ByteArray> {
    /**
     * The payload bytes are ignored; only the arrival of a notification matters.
     */
    override suspend fun emit(value: ByteArray) {
        downstream.emit(Unit)
    }
}
