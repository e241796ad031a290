/*
 * Retry callback for an error state: it shows the segment's loading state again, then asks the
 * interactor to refresh.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.SegmentSelectedState

internal class SegmentRetryAction(
    private val viewModel: NotificationCenterViewModel,
    private val segment: NotificationSegments,
) : () -> Unit {

    override fun invoke() {
        viewModel.segmentItems.value = SegmentSelectedState(segment)
        viewModel.notificationCenterInteractor.refresh()
    }

}
