/*
 * Returns the starting state for the error-dialog flag, set to false so the dialog starts hidden.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.compose.runtime.r0
import app.core.fq5

object ErrorDialogStateInitializer : () -> fq5<Boolean> {
    override fun invoke(): fq5<Boolean> = r0.g(false)
}
