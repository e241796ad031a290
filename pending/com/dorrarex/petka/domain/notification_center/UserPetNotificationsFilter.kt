/*
 * Keeps the items in each emitted list whose type the interactor counts as lost, then only the
 * UserPetNotificationRawData instances among them, and emits that list downstream; an empty result
 * is still emitted.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.FlowCollector
import app.core.NotificationItem
import app.core.UserPetNotificationRawData

internal class UserPetNotificationsFilter(
    private val downstream: FlowCollector<List<UserPetNotificationRawData<*>>>,
    private val interactor: NotificationCenterInteractorImpl,
) : FlowCollector<List<NotificationItem>> {
    override suspend fun emit(value: List<NotificationItem>) {
        downstream.emit(
            value.filter { interactor.isLostNotification(it.type) }.filterIsInstance<UserPetNotificationRawData<*>>()
        )
    }

}
