/*
 * Clears any error dialog, then navigates to the lost-pet main screen with a NotLoadedIntent
 * carrying the lost pet's tag id and MAC address. Both states must hold values when this is
 * invoked.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.NotLoadedIntent

internal class SendNotLoadedIntent(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.viewModel.run {
            errorDialogTypeState.set(null)
            sendNavigation(
                screen = PublicProfileForLostPetMainComponentScreenParams,
                validIntent = NotLoadedIntent(
                    keyTagId = lostPetKTagIdState.value!!,
                    macAddress = lostPetKTagMacAddressState.value!!,
                )
            )
        }
    }
}
