package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps RSSI samples to progress values (0.0..1.0) within [HncViewModel.RSSI_RANGE].
 * Emits null when the input sample is null.
 */
class RssiProgressMapper(
    private val downstream: FlowCollector<Float?>,
) : FlowCollector<RssiSample?> {

    override suspend fun emit(value: RssiSample?) {
        // If RSSI_RANGE were -100..-40, rssi -70 gives 30/60 = 0.5. Values outside the range clamp
        // to 0 or 1.
        val progress = value?.rssi?.let { rssi ->
            (rssi - HncViewModel.RSSI_RANGE.first).toFloat() /
                    (HncViewModel.RSSI_RANGE.last - HncViewModel.RSSI_RANGE.first).toFloat()
        }?.coerceIn(0f, 1f)
        downstream.emit(progress)
    }
}
