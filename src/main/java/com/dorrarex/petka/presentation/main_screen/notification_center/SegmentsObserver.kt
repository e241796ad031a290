package com.dorrarex.petka.presentation.main_screen.notification_center

import kotlinx.coroutines.flow.flatMapLatest

/** Drives the segment-change pipeline — selected segment routes to its notification flow,
 *  which is projected to UI state and emitted into [NotificationCenterViewModel.segmentItems]. */
internal class SegmentsObserver(
    private val viewModel: NotificationCenterViewModel,
) {

    suspend fun run() {
        // flatMapLatest cancels the previous segment's flow on every new selection, so states from
        // a stale segment are never emitted.
        viewModel.selectedSegment.flatMapLatest { segment ->
            SegmentFlatMapper(viewModel).segmentFlow(segment)
        }.collect(SegmentListCollector(viewModel)::collect)
    }
}
