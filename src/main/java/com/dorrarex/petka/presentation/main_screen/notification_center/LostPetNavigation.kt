package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.LostPetNotification
import app.core.PetNotificationListItem
import app.core.PublicProfileArgs
import app.core.PublicProfilePetData
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams

internal class LostPetNavigation(
    private val viewModel: NotificationCenterViewModel,
    private val notificationListItem: PetNotificationListItem,
) {

    suspend fun run() =
        with(viewModel) {
            petsInfoInteractor.hasPets()
            // The tap is logged to analytics before navigating.
            analyticsInteractor.lostPetDetectedByMeNotifTap()
            // The item's notification is expected to be a LostPetNotification. The card of its pet
            // (its pet and owner contacts), once loaded, and its tag form the profile args.
            val lostNotif =
                notificationListItem.notification as LostPetNotification
            sendNavigation(
                screenParams = PublicProfileForLostPetMainComponentScreenParams,
                callback = PublicProfileArgs(
                    notificationCenterInteractor.lostPetCard(lostNotif.getTimestamp())?.let { lostPetData ->
                        PublicProfilePetData(
                            lostPetData = lostPetData,
                            kTagMacAddress = lostNotif.token,
                        )
                    }
                )
            )
        }
}
