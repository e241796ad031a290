/*
 * Composes CloseWithoutSavingConfirmationDialog with the dismiss, confirm and cancel objects, in
 * that order. It returns early after composer.S() only when p2's masked bits equal 2 and
 * composer.y() is true.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object CloseWithoutSavingConfirmationDialogContent : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0xb) == 2) {
            val composer = p1 as androidx.compose.runtime.e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        CloseWithoutSavingConfirmationDialog(
            CloseWithoutSavingDismissAction,
            CloseWithoutSavingConfirmAction,
            CloseWithoutSavingCancelAction,
            p1,
            438
        )
    }
}
