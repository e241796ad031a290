package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps RSSI samples to tag presence.
 * Emits `true` when a tag is present ([RssiSample] is non-null),
 * `false` when the sample is null.
 */
class TagPresenceFilter(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<RssiSample?> {

    override suspend fun emit(value: RssiSample?) {
        // Presence only means a sample arrived; its rssi may still be null and is not checked.
        downstream.emit(value != null)
    }

}
