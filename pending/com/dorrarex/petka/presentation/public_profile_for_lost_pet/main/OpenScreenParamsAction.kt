/*
 * Opens the lost-pet main screen by handing its params object to the component's navigator.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal class OpenScreenParamsAction(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.context2.navigator.open(
            params = PublicProfileForLostPetMainComponentScreenParams,
        )
    }
}
