package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.ActivityLauncher2

/**
 * Requests only the camera permission through the given launcher.
 */
internal class RequestCameraPermission(private val launcher: ActivityLauncher2) :
    Function0<Unit> {
    override fun invoke() {
        launcher.launch(arrayOf("android.permission.CAMERA"))
    }
}
