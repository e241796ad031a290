/*
 * Confirms the KTag disconnection from its dialog: it hides the dialog by setting the shared flag
 * to false first, then asks the screen's view model to disconnect.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class ConfirmKTagDisconnectionAction(
    private val screen: ViewProfileComponentScreen,
    private val showKTagDisconnectionConfirmationDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showKTagDisconnectionConfirmationDialog.value = false
        screen.viewModel.onDisconnectKtagConfirm()
    }
}
