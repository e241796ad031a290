/*
 * Emits true downstream when at least one notification in each received list is unread, and false
 * otherwise; an empty list gives false.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.FlowCollector
import app.core.NotificationItem2 as NotificationItem

    internal class HasUnreadNotificationsMapper(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<NotificationItem>> {
        override suspend fun emit(value: List<NotificationItem>) {
            downstream.emit(value.any { !it.isRead })
        }
    }
