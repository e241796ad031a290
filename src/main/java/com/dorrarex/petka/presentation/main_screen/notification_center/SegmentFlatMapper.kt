package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.NotificationsDataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Picks the interactor flow for the selected segment and tags each of its states with the segment. */
internal class SegmentFlatMapper(
    private val viewModel: NotificationCenterViewModel,
) {

    fun segmentFlow(
        segment: NotificationSegments,
    ): Flow<Pair<NotificationsDataState, NotificationSegments>> =
        when (segment) {
            NotificationSegments.User -> {
                viewModel.notificationCenterInteractor.userNotifications()
            }

            NotificationSegments.Lost -> {
                // Selecting the Lost segment triggers a refresh each time. The User segment only
                // subscribes.
                viewModel.notificationCenterInteractor.refresh()
                viewModel.notificationCenterInteractor.lostPetNotifications()
            }
        }.map { notifState -> notifState to segment }
}
