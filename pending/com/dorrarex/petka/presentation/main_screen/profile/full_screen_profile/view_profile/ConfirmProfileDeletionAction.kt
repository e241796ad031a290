/*
 * Confirms profile deletion from its dialog: it hides the dialog by setting the shared flag to
 * false first, then asks the screen's view model to delete.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class ConfirmProfileDeletionAction(
    private val screen: ViewProfileComponentScreen,
    private val showProfileDeletionConfirmationDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showProfileDeletionConfirmationDialog.value = false
        screen.viewModel.onDeleteProfileConfirm()
    }
}
