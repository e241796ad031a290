/*
 * Keeps User in the marked segments exactly while unread notifications about the user's own pets
 * exist, adding or removing it on each call.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.ComposeState
import app.core.SegmentSelectState

private suspend fun updateUserPetsSegment(
    segmentsState: SegmentSelectState,
    hasUnreadUserPetsNotifications: ComposeState<Boolean>
) {
    if (hasUnreadUserPetsNotifications.value) {
        // Plus and minus each build a new collection, and that collection replaces the state
        // value.
        segmentsState.markedSegments.value = segmentsState.markedSegments.value + NotificationSegments.User
    } else {
        segmentsState.markedSegments.value = segmentsState.markedSegments.value - NotificationSegments.User
    }
}
