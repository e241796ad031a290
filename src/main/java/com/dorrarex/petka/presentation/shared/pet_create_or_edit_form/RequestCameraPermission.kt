/*
 * Requests CAMERA alone, in array form, so the result arrives as a map keyed by permission name.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import androidx.activity.result.ActivityResultLauncher

internal class RequestCameraPermission(private val launcher: ActivityResultLauncher<Array<String>>) :
    Function0<Unit> {
    override fun invoke() {
        launcher.launch(arrayOf("android.permission.CAMERA"))
    }
}
