/*
 * A zero-argument callback that goes back one screen through the component's navigator each time
 * it is invoked.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

internal class BackNavigationAction(
    private val component: PublicProfileForLostPetMainComponentScreen,
) : () -> Unit {
    override fun invoke() {
        component.context2.navigator.navigateBack()
    }
}
