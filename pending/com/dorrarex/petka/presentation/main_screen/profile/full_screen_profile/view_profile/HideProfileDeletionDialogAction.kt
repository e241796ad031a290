/*
 * Closes the profile deletion confirmation without deleting. Unlike ConfirmProfileDeletionAction,
 * it only writes false to the dialog flag.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class HideProfileDeletionDialogAction(
    private val showProfileDeletionConfirmationDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showProfileDeletionConfirmationDialog.value = false
    }
}
