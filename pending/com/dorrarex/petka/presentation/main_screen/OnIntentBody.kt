/*
 * Handles a lost-pet notification tap. It logs an analytics tap event, passing whether the user
 * has no pet or a single pet with a tag, then navigates to the notification center and on to the
 * public lost-pet profile.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.MainScreenIntent
import app.core.NotLoadedIntent
import app.core.PetNotificationTapIntent
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams

private suspend fun MainScreenViewModel.onIntentBody(intent: MainScreenIntent) {
    val noPetOrSinglePetWithTag = petsInfoInteractor.noPetOrSinglePetWithTag()

    notificationCenterAnalyticsInteractor.pushLostPetDetectedByMeTap(
        monitoringEnabledForAnyPet = noPetOrSinglePetWithTag
    )

    sendNavigation(NotificationCenterComponentScreenParams, null)

    // Requires a PetNotificationTapIntent with a non-null errorInfo; otherwise the cast or the
    // null check below throws.
    val tapIntent = intent as PetNotificationTapIntent
    sendNavigation(
        PublicProfileForLostPetMainComponentScreenParams,
        NotLoadedIntent(locationTag = tapIntent.locationTag, errorInfo = tapIntent.errorInfo!!)
    )
}
