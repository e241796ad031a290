/*
 * Keeps the permission notification in step with the aggregated permission state once the first
 * run wizard is done. Each emitted state either shows a matching title and subtitle notification
 * or, when everything is granted, cancels a notification. The function suspends for as long as
 * aggregatedPermissionsState keeps emitting.
 */
package com.dorrarex.petka.domain

import app.core.ServicesAvailability
import com.dorrarex.petka.R
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl
import kotlinx.coroutines.flow.first

internal suspend fun PermissionsInteractorImpl.handlePermissionNotifications() {
    // wait until the first run wizard is completed
    prefs.frwCompletedFlow().first { isCompleted ->
        isCompleted
    }

    aggregatedPermissionsState.collect { aggregatedState ->
        when (aggregatedState) {
            // Missing location accuracy and any ServicesAvailability value show the same "no
            // services" notification.
            NoLocationAccuracy,
            is ServicesAvailability -> {
                notificationsInteractor.showNotification(
                    R.string.permission_notification_no_services_title,
                    R.string.permission_notification_no_services_subtitle
                )
            }

            // Cancels the notification with id 3. The casts require the concrete
            // NotificationsInteractorImpl and NotificationsRepositoryImpl, or a ClassCastException
            // is thrown; a null manager means nothing is cancelled.
            EverythingGranted -> {
                ((notificationsInteractor as NotificationsInteractorImpl).notificationsRepository as NotificationsRepositoryImpl)
                    .getNotificationManager()
                    ?.cancel(3)
            }

            NoBluetoothOrLocationPermissions -> {
                notificationsInteractor.showNotification(
                    R.string.permission_notification_no_bluetooth_or_location_permission_title,
                    R.string.permission_notification_no_bluetooth_or_location_permission_subtitle
                )
            }

            NoOtherPermissions -> {
                notificationsInteractor.showNotification(
                    R.string.permission_notification_no_other_permissions_title,
                    R.string.permission_notification_no_other_permissions_subtitle
                )
            }

            NoPermissionsAndServices -> {
                notificationsInteractor.showNotification(
                    R.string.permission_notification_no_permissions_and_services_title,
                    R.string.permission_notification_no_permissions_and_services_subtitle
                )
            }
        }
    }
}
