package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.PetNotificationListItem
import app.core.PetNotificationTapIntent
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import kotlinx.coroutines.launch

internal class NotificationClickHandler(
    private val viewModel: NotificationCenterViewModel,
) : (PetNotificationListItem) -> Unit {

    override fun invoke(notificationListItem: PetNotificationListItem) {
        val notification = notificationListItem.notification
        // Every tapped notification is marked as read before routing, including types that the
        // else branch ignores.
        viewModel.notificationCenterInteractor.markAsRead(notificationId = notification.id)
        when (notification.type) {
            // This navigation is a suspend call, so it is launched in the view model's scope.
            NotificationType.LOST_PET_SPOTTED -> viewModel.scope.launch {
                LostPetNavigation(viewModel, notificationListItem).run()
            }

            NotificationType.USER_LOST_PET_SPOTTED,
            NotificationType.TAG_DISCONNECTED,
            NotificationType.TAG_CONNECTED -> {
                // These types open the main component. A missing tag id is sent as -1.
                viewModel.sendNavigation(
                    screenParams = MainComponentScreenParams,
                    args = PetNotificationTapIntent(
                        notificationId = notification.id,
                        kTagId = notification.payload.kTagId ?: -1L,
                        petId = notification.payload.petId,
                        type = notification.type,
                        null,
                    )
                )
            }

            else -> {}
        }
    }
}
