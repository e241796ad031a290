/*
 * A callback that sets the camera permission prompt flag to false and, unlike the granted handler,
 * never calls the view model.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.MutableState

internal class ResetCameraPermissionHandler(
    private val shouldShowCameraPermission: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowCameraPermission.value = false
    }
}
