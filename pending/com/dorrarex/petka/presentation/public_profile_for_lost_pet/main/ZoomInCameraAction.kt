/*
 * Zooms the map in one level when invoked, animating from the camera's current position over half
 * a second.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.CameraPosition2
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import kotlin.time.Duration.Companion.seconds

internal class ZoomInCameraAction(
    private val cameraPositionState: CameraPositionState
): () -> Unit {
    override operator fun invoke() {
        // Zoom is read at each call, so repeated taps stack: 12 becomes 13, then 14.
        cameraPositionState.animateTo(
            cameraPosition = CameraPosition2.copyWithZoom(cameraPositionState.cameraPosition, cameraPositionState.cameraPosition.zoom.plus(1)),
            duration = 0.5.seconds
        )
    }
}
