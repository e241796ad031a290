/*
 * Loads lost-pet notification data: a notifications flow is re-emitted on fetch requests, and each
 * notification's lost-mode data is then fetched in parallel and paired with it.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.core.DataCollector
import app.core.LostModeResult
import app.core.LostPetsLoadingState
import app.core.PetLostModeNotification
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Re-emits the latest notifications each time [notificationEvents] emits.
 */
internal fun NotificationCenterInteractorImpl.combineWithFetchRequests(
    notifications: Flow<List<PetLostModeNotification>>
): Flow<List<PetLostModeNotification>> {
    // Combine emits only once both flows have produced a value, then again on each new value from
    // either.
    return combine(notifications, notificationEvents) { list, _ -> list }
}

/**
 * Fetches the data of every user's lost pet concurrently.
 *
 * @param notifications The list of all notifications.
 */
internal suspend fun NotificationCenterInteractorImpl.fetchLostPetResults(
    notifications: List<PetLostModeNotification>
): List<Pair<PetLostModeNotification, LostModeResult>> {
    val rawFetchResults = mutableListOf<Pair<PetLostModeNotification, LostModeResult>>()
    // CoroutineScope returns only after every launched fetch finishes; empty input gives an empty
    // list.
    coroutineScope {
        for (notification in notifications) {
            launch {
                val result = lostModeInteractor
                    .fetchLostPetData(ktagId = notification.kTagId)

                rawFetchResults.add(
                    notification to result
                )
            }
        }
    }
    // Pairs appear in the order their fetches finished, which may differ from the input order.
    return rawFetchResults
}

public suspend fun DataCollector<LostPetsLoadingState>.emitLostPetsState() {
    emit(LostPetsLoadingState)
}
