/*
 * Composes EditProfileChangesSavedSnackbar with 0, 1, the composer and null as the last argument.
 * It calls composer.S() and returns instead only when p2's masked bits equal 2 and composer.y() is
 * true.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

internal object EditProfileChangesSavedSnackbarLambda2 : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as androidx.compose.runtime.e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        EditProfileChangesSavedSnackbar(
            0,
            1,
            p1,
            null
        )
    }
}
