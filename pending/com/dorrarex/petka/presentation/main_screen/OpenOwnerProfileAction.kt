/*
 * Opens the owner profile from the main screen, recording the tap before navigating.
 */
package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams

class OpenOwnerProfileAction(
    private val screen: MainComponentScreen,
) : () -> Unit {

    override fun invoke() = with(screen.viewModel) {
        // Analytics run first, then the view model sends navigation to the owner profile
        // destination.
        mainScreenAnalyticsInteractor.trackMainOwnerProfileTap()
        sendNavigation(OwnerProfileComponentScreenParams, null)
    }
}
