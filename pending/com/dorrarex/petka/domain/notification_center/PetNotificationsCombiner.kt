/*
 * Pairs each raw user-pet notification with the created pet whose id equals its petId, building
 * SpottedPetNotification items that reach the downstream collector inside one LoadedState per
 * emitted pair.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector
import app.core.LoadedState
import app.core.SpottedPetNotification
import app.core.UserPetNotificationRawData

    internal class PetNotificationsCombiner(private val downstream: FlowCollector<LoadedState<SpottedPetNotification>>) : FlowCollector<Pair<List<UserPetNotificationRawData<*>>, List<CreatedPetData>>> {
        override suspend fun emit(value: Pair<List<UserPetNotificationRawData<*>>, List<CreatedPetData>>) {
            val (notifications, createdPets) = value
            // Each matched notification must have a non-null id, or the non-null assertion throws;
            // the list order follows the notifications list.
            downstream.emit(
                LoadedState(
                    notifications.mapNotNull { notif ->
                        createdPets.find { pet -> pet.id == notif.petId }?.let { createdPet ->
                            SpottedPetNotification(notif.id!!, notif.notificationType, notif.isRead, notif.receivedDate, createdPet)
                        } ?: run {
                            notif.toString()
                            // Returning null makes mapNotNull drop notifications whose petId
                            // matches no created pet.
                            null
                        }
                    }
                )
            )
        }
    }
