/*
 * Retries the KTag disconnection from the error dialog. It hides the error flag, then calls the
 * same view-model confirm method that the confirmation dialog uses.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.fq5

class RetryKTagDisconnectAction(
    private val screen: ViewProfileComponentScreen,
    private val shouldShowErrorDialog: fq5<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowErrorDialog.value = false
        screen.viewModel.onDisconnectKtagConfirm()
    }
}
