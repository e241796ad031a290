/*
 * Builds a click callback that navigates the component's navigation to the lost-pet main screen
 * using its parameters object.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams

internal fun RenderNavigateToMainAction(component: ViewPublicProfileComponentScreen) =
    { component.componentContext.navigation().navigate(PublicProfileForLostPetMainComponentScreenParams) }
