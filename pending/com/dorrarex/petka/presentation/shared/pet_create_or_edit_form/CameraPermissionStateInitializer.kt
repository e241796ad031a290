/*
 * Creates the camera permission prompt flag as a MutableState<Boolean> whose starting value is
 * false.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.compose.runtime.r0
import app.core.MutableState

internal object CameraPermissionStateInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = r0.g(false)
}
