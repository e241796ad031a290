/*
 * Adds or removes Lost in the marked segments so the Lost segment's mark follows whether unread
 * lost-pet notifications exist.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.ComposeState
import app.core.SegmentSelectState

private suspend fun updateLostPetsSegment(
    segmentsState: SegmentSelectState,
    hasUnreadLostPetsNotifications: ComposeState<Boolean>
) {
    if (hasUnreadLostPetsNotifications.value) {
        // Plus and minus each build a new collection, and assigning it replaces the state value.
        segmentsState.markedSegments.value = segmentsState.markedSegments.value + NotificationSegments.Lost
    } else {
        segmentsState.markedSegments.value = segmentsState.markedSegments.value - NotificationSegments.Lost
    }
}
