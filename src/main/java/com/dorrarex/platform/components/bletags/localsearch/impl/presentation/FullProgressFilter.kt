package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps progress values to whether the full progress is reached.
 * Emits `true` when progress equals 1.0,
 * `false` for any other progress value, including null.
 */
class FullProgressFilter(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) {
        // Exact float equality works here because RssiProgressMapper's clamp yields exactly 1f for
        // any rssi at or above the range end.
        downstream.emit(value == 1f)
    }
}
