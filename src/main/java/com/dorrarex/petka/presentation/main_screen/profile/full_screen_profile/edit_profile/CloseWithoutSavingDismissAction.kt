/*
 * Callback that does nothing; it is passed as the first action to
 * CloseWithoutSavingConfirmationDialog.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object CloseWithoutSavingDismissAction : () -> Unit {
    override fun invoke() = Unit
}
