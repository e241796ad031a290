/*
 * Callback that does nothing; it is passed as the second action to
 * CloseWithoutSavingConfirmationDialog.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object CloseWithoutSavingConfirmAction : () -> Unit {
    override fun invoke() = Unit
}
