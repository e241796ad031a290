/*
 * Closes the KTag disconnection confirmation without disconnecting. Unlike
 * ConfirmKTagDisconnectionAction, it only writes false to the dialog flag.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class HideKTagDisconnectionDialogAction(
    private val showKTagDisconnectionConfirmationDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showKTagDisconnectionConfirmationDialog.value = false
    }
}
