/*
 * Calls the observer's onStart, when there is one, before launching the camera.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.ProgressCallbacks

internal class StartCameraAndTakePhoto(
    private val cameraAccessObserver: ProgressCallbacks?,
    private val takePhotoLauncher: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        cameraAccessObserver?.onStart()
        takePhotoLauncher()
    }
}
