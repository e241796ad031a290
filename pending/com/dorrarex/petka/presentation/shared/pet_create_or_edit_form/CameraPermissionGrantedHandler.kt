/*
 * Runs when the camera permission is granted: it first clears the shared prompt flag so the prompt
 * hides, then tells the form view model.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.MutableState
import app.core.PetCreateOrEditFormViewModel

internal class CameraPermissionGrantedHandler(
    private val viewModel: PetCreateOrEditFormViewModel,
    private val shouldShowCameraPermission: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        shouldShowCameraPermission.value = false
        viewModel.onCameraPermissionGranted()
    }
}
