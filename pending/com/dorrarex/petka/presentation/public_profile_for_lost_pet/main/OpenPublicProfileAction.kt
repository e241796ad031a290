/*
 * Navigates to the public-profile root for the pet currently loaded, with no intent attached.
 * publicProfilePetDataState must already hold data, or the !! throws.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ViewPublicProfileRootParams

internal class OpenPublicProfileAction(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.viewModel.run {
            sendNavigation(
                screen = ViewPublicProfileRootParams(publicProfilePetDataState.value!!),
                validIntent = null
            )
        }
    }
}
