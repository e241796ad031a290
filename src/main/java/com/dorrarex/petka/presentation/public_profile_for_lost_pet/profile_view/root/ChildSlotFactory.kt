package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import app.core.ScreenParams
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ViewPublicProfileLoaderComponentScreenParams

/**
 * Picks the initial child: the pet profile when its data is present, the loader otherwise.
 */
internal class ChildSlotFactory(
    private val params: ViewPublicProfileRootParams
) : () -> ScreenParams {

    override fun invoke(): ScreenParams {
        val petData = params.publicProfilePetData
        // Null pet data selects the loader. Non-null data opens the profile directly with it.
        // Params are read again on each invoke.
        return if (petData == null) {
            ViewPublicProfileLoaderComponentScreenParams
        } else {
            ViewPublicProfilePetScreenParams(petData)
        }
    }
}
