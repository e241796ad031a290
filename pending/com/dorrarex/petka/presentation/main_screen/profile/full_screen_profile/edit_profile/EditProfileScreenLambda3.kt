/*
 * Composes EditProfileScreen with ModifierCompanion, a PetFormStateImpl and the
 * EditProfileScreenLambda3Action callback. First it runs the same masked-p2 check as the dialog
 * content, returning after composer.S() when it passes.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.ModifierCompanion
import app.core.PetFormStateImpl

internal object EditProfileScreenLambda3 : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as androidx.compose.runtime.e
            if (composer.y()) {
                composer.S()
                return
            }
        }
        // This code creates a fresh PetFormStateImpl each time it gets past the early return.
        val formState = PetFormStateImpl()
        val action = EditProfileScreenLambda3Action
        EditProfileScreen(
            440,
            p1,
            ModifierCompanion,
            formState,
            action
        )
    }
}
