/*
 * Acts as a filtering collector: values arrive through emit and reach downstream, which is typed
 * to accept null, only when they match.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.NotificationListState2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает в подписчика только значения [NotificationListState2.Loaded]
 */
class PublicProfileForLostPetMainFlowFilter(
    val downstream: FlowCollector<NotificationListState2?>
) : FlowCollector<NotificationListState2> {

    override suspend fun emit(value: NotificationListState2) {
        // Any other state is dropped without emitting, so downstream never receives null from
        // here.
        when (value) {
            is NotificationListState2.Loaded -> downstream.emit(value)
            else -> Unit
        }
    }
}
