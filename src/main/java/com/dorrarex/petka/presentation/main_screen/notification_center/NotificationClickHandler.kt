/*
 * Handles a tap on a notification list item. It first marks the notification read through the
 * interactor, then routes by type. Lost-pet sightings launch LostPetNavigation in the view model's
 * scope, because building its arguments suspends. User-pet sightings and tag connect or disconnect
 * events go to the main screen with a tap intent, and found pets open the already-found screen.
 * Any other type is only marked read.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.PetNotificationListItem
import app.core.PetNotificationTapIntent
import app.core.UserPetNotification
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams
import kotlinx.coroutines.launch

internal class NotificationClickHandler(
    private val viewModel: NotificationCenterViewModel,
) : (PetNotificationListItem) -> Unit {

    override fun invoke(notificationListItem: PetNotificationListItem) {
        val notification = notificationListItem.notification
        // notification.id must be non-null, since a null id throws here before any navigation.
        viewModel.notificationCenterInteractor.markAsRead(notificationId = notification.id!!)
        when (notification.getType()) {
            NotificationType.LOST_PET_SPOTTED -> viewModel.scope.launch {
                LostPetNavigation(viewModel, notificationListItem).run()
            }

            NotificationType.USER_LOST_PET_SPOTTED,
            NotificationType.TAG_DISCONNECTED,
            NotificationType.TAG_CONNECTED -> {
                // The notification timestamp is sent as kTagId, and petId stays null for anything
                // that is not a UserPetNotification.
                viewModel.sendNavigation(
                    screenParams = MainComponentScreenParams,
                    callback = PetNotificationTapIntent(
                        notificationId = notification.id!!,
                        kTagId = notification.getTimestamp(),
                        petId = (notification as? UserPetNotification)?.petId,
                        notificationType = notification.getType(),
                        null,
                    )
                )
            }

            // The lost pet's owner found it: the screen that says so leads back here.
            NotificationType.LOST_PET_FOUND -> viewModel.sendNavigation(screenParams = PetAlreadyFoundComponentScreenParams, callback = null)

            else -> {}
        }
    }
}
