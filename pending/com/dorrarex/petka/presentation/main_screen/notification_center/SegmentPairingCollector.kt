package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.PetsInfo
import kotlinx.coroutines.flow.FlowCollector

// Emits every collected value downstream together with the segment it was collected for
class SegmentPairingCollector(
    private val downstream: FlowCollector<Pair<PetsInfo, NotificationSegments>>,
    private val segments: NotificationSegments,
) : FlowCollector<PetsInfo> {
    /**
     * Each value is forwarded paired with the segment fixed at construction.
     */
    override suspend fun emit(value: PetsInfo) =
        downstream.emit(value to segments)
}
