/*
 * Routes a choice from the profile drop-down menu. Each handled item first records its analytics
 * tap, then either opens profile editing or sets one of two confirmation flags to true. These
 * flags are the same holders that the confirm and hide actions set back to false, so a dialog
 * opens here and closes there.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.CreatedPetData
import app.core.EditProfileComponentScreenParams
import app.core.fq5

class ProfileMenuItemHandler(
    private val screen: ViewProfileComponentScreen,
    private val pet: CreatedPetData,
    private val showProfileDeletionConfirmationDialog: fq5<Boolean>,
    private val showKTagDisconnectionConfirmationDialog: fq5<Boolean>,
) : (ProfileDropDownMenuItem) -> Unit {
    override fun invoke(menuItem: ProfileDropDownMenuItem) {
        // Items other than these three fall into the empty else branch and do nothing.
        when (menuItem) {
            ProfileDropDownMenuItem.EDIT_PROFILE -> {
                screen.viewModel.mainScreenAnalyticsInteractor.trackPetProfileUpdateProfileTap()
                // The edit screen receives the pet this handler was built with, and no finish
                // callback is passed.
                val entry = EditProfileComponentScreenParams(
                    pet = pet,
                )
                screen.viewModel.sendNavigation(
                    entry = entry,
                    onFinish = null,
                )
            }
            ProfileDropDownMenuItem.DELETE_PROFILE -> {
                screen.viewModel.mainScreenAnalyticsInteractor.trackPetProfileDeleteProfileTap()
                showProfileDeletionConfirmationDialog.value = true
            }
            ProfileDropDownMenuItem.DISCONNECT_THE_TAG -> {
                screen.viewModel.mainScreenAnalyticsInteractor.trackPetProfileDisconnectKtagTap()
                showKTagDisconnectionConfirmationDialog.value = true
            }
            else -> {}
        }
    }
}
