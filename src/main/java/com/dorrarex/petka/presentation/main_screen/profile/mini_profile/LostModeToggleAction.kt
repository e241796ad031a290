/*
 * Lost-mode switch handler that always tracks the SOS tap first, then navigates according to the
 * new switch state, using the view model's current pet id.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import app.core.LostModeTurningOffHostScreenParams as DisableLostMode
import app.core.LostModeTurningOnHostScreenParams as EnableLostMode

class LostModeToggleAction(
    private val screen: MiniProfileComponentScreen,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        screen.viewModel.mainScreenAnalyticsInteractor.trackMainSosButtonTap()

        val pet = screen.viewModel.pet
        // For example, true navigates to the turning-on host screen and false to the turning-off
        // one.
        screen.viewModel.sendNavigation(
            if (enabled) {
                EnableLostMode(petId = pet.id)
            } else {
                DisableLostMode(petId = pet.id)
            },
            null
        )
    }
}
