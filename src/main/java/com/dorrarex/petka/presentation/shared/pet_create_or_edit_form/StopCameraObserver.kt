/*
 * Calls onStop on the camera observer and does nothing when it is null.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import app.core.ProgressCallbacks

internal class StopCameraObserver(private val cameraAccessObserver: ProgressCallbacks?) :
    Function0<Unit> {
    override fun invoke() {
        cameraAccessObserver?.onStop()
    }
}
