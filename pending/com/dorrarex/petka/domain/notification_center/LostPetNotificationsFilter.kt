/*
 * Keeps the items in each emitted list whose type the interactor does not count as lost, then only
 * the LostPetNotification instances among them, and emits that list downstream.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.FlowCollector
import app.core.LostPetNotification
import app.core.NotificationItem

internal class LostPetNotificationsFilter(
    private val downstream: FlowCollector<List<LostPetNotification>>,
    private val interactor: NotificationCenterInteractorImpl,
) : FlowCollector<List<NotificationItem>> {
    /**
     * An empty input list or no matches still emits an empty list.
     */
    override suspend fun emit(value: List<NotificationItem>) {
        downstream.emit(
            value.filterNot { interactor.isLostNotification(it.type) }.filterIsInstance<LostPetNotification>()
        )
    }

}
