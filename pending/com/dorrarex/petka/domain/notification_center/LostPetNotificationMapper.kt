/*
 * Turns each list of lost-pet notifications into a screen state and passes it to the wrapped
 * collector. emit runs mapNotifications and turns any exception into a generic error state, and a
 * null result is not passed on. mapNotifications loads pet data for every notification in parallel
 * in the interactor's scope and waits for all of it. It then deletes or replaces notifications
 * that are out of date, and emits nothing when it changed any. Otherwise it builds a list of
 * items, a no-internet error or a generic error.
 */
package com.dorrarex.petka.domain.notification_center

import com.dorrarex.petka.data.lost_mode.LostPetDataFetchResult
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationListErrorType
import app.core.LoadedState
import app.core.LostPetNotification
import app.core.LostPetNotificationItem
import app.core.NoInternetResult
import app.core.NotificationListError
import app.core.PetNotFoundResult
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LostPetNotificationMapper(
    private val upstream: FlowCollector<Any>,
    private val interactor: NotificationCenterInteractorImpl
) : FlowCollector<List<LostPetNotification>> {

    override suspend fun emit(value: List<LostPetNotification>) {
        // An exception here, such as a null notification id, becomes a SomethingWentWrong error
        // instead of leaving emit.
        val newState = runCatching {
            mapNotifications(value)
        }.onFailure {
            it.toString()
        }.getOrDefault(NotificationListError(NotificationListErrorType.SomethingWentWrong))

        if (newState != null) {
            upstream.emit(newState)
        }
    }

    private suspend fun mapNotifications(src: List<LostPetNotification>): Any? {
        val results: MutableList<Pair<LostPetNotification, LostPetDataFetchResult>> =
            ArrayList<Pair<LostPetNotification, LostPetDataFetchResult>>()
        // Loading runs in the interactor's scope; every job is awaited before the results are read
        src
            .map { notification ->
                interactor.scope.launch {
                    // Each job appends its pair when it finishes, so results follow completion
                    // order, not the order of src.
                    val result = loadLostPetData(interactor, notification, results)
                    results.add(notification to result)
                }
            }
            .forEach {
                it.join()
            }

        // Set when any notification is deleted or replaced by a found notification.
        var isDeleted = false
        val resultsToDisplay = mutableListOf<Pair<LostPetNotification, LostPetDataFetchResult>>()
        for ((notification, result) in results) {
            val lostPet = if (result is LostPetDataFetchResult.Success) {
                result.data.petData
            } else {
                null
            }
            when {
                result == PetNotFoundResult -> {
                    Objects.toString(result)
                    isDeleted = true
                    (interactor.notificationCenterRepository as NotificationCenterRepositoryImpl).deleteNotifications(
                        listOf(notification)
                    )
                }
                // lostPet is non-null here because the result is a Success. A spotted notification
                // for a pet that is no longer lost adds a LOST_PET_FOUND notification with the
                // same tag and token and no pet database id.
                result is LostPetDataFetchResult.Success && !lostPet!!.isLost && notification.type == NotificationType.LOST_PET_SPOTTED -> {
                    Objects.toString(result)
                    isDeleted = true
                    interactor.insertNotification(
                        name = lostPet.name,
                        ktagId = notification.ktagId,
                        type = NotificationType.LOST_PET_FOUND,
                        token = notification.token,
                        petDatabaseId = null,
                    )
                }
                else -> resultsToDisplay.add(notification to result)
            }
        }

        if (isDeleted) {
            // Notifications were changed, so nothing is emitted for this list
            return null
        }

        // Only an empty src reaches this point, because every result is either changed or added
        // for display.
        if (resultsToDisplay.isEmpty()) {
            return LoadedState(emptyList())
        }

        // Items are built only when every result loaded. For example, with three results where one
        // is NoInternet, a NoInternet error is returned. With one other failure and no NoInternet,
        // the generic error is returned.
        if (resultsToDisplay.all { it.second is LostPetDataFetchResult.Success }) {
            return LoadedState(
                resultsToDisplay.map { (notification, result) ->
                    result as LostPetDataFetchResult.Success
                    notification.let {
                        LostPetNotificationItem(
                            it.id!!,
                            it.type,
                            it.isRead,
                            it.date,
                            result.data.petData,
                            it.token,
                            result.data.ownerContactInfo,
                        )
                    }
                }
            )
        } else if (resultsToDisplay.any { (_, result) -> result is NoInternetResult }) {
            return NotificationListError(NotificationListErrorType.NoInternet)
        }

        return NotificationListError(NotificationListErrorType.SomethingWentWrong)
    }
}
