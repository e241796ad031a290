/*
 * Tracks a pet-profile tap, then navigates to profile settings for the view model's pet.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import app.core.ProfileSettingsScreenEntry

class OpenProfileSettingsAction(
    private val screen: MiniProfileComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.run {
            mainScreenAnalyticsInteractor.trackMainPetProfileTap()
            sendNavigation(ProfileSettingsScreenEntry(pet), null)
        }
    }
}
