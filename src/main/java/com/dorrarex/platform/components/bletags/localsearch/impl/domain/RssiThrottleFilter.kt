package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import kotlinx.coroutines.flow.FlowCollector
import app.core.RssiSample

// Passes on only samples taken more than 10 s after the observer's lastEmitTime
class RssiThrottleFilter(
    private val upstream: FlowCollector<RssiSample>,
    private val observer: RssiObserverImpl
) : FlowCollector<RssiSample> {
    override suspend fun emit(value: RssiSample) {
        // Strictly greater: a sample exactly 10000 ms after lastEmitTime is dropped.
        if (value.timeMillis - observer.lastEmitTime > 10000L) {
            upstream.emit(value)
        }
    }
}
