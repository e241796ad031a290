/*
 * Opens the profile root screen from the main screen, recording the tap as the "more" tap.
 */
package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams

class OpenProfileAction(
    private val screen: MainComponentScreen,
) : () -> Unit {

    override fun invoke() = with(screen.viewModel) {
        // Tracking comes before navigation, so the tap is recorded first, then the view model
        // sends the route.
        mainScreenAnalyticsInteractor.trackMainMoreTap()
        sendNavigation(ProfileRootComponentScreenParams, null)
    }
}
