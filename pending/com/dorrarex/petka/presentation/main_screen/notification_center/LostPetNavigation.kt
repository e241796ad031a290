package com.dorrarex.petka.presentation.main_screen.notification_center

import app.core.LostPetData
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
            // The item's notification is expected to be a LostPetNotification. Its pet, owner
            // contacts and public profile form the profile args.
            val lostNotif =
                notificationListItem.notification as LostPetNotification
            sendNavigation(
                screenParams = PublicProfileForLostPetMainComponentScreenParams,
                args = PublicProfileArgs(
                    PublicProfilePetData(
                        lostPetData = LostPetData(
                            petData = lostNotif.petData,
                            ownerContactInfo = lostNotif.ownerContactInfo
                        ),
                        lostPetOwnerData = lostNotif.publicProfileInfo
                    )
                )
            )
        }
}
