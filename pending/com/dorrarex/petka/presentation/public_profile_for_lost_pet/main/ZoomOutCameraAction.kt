/*
 * Zooms the map out one level when invoked, animating from the camera's current position over half
 * a second.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.CameraPosition2
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import kotlin.time.Duration.Companion.seconds

internal class ZoomOutCameraAction(
    private val cameraPositionState: CameraPositionState
): () -> Unit {
    override operator fun invoke() {
        // Zoom is read from the live position at each call, so 12 becomes 11, then 10.
        cameraPositionState.animateTo(
            cameraPosition = CameraPosition2.copyWithZoom(cameraPositionState.cameraPosition, cameraPositionState.cameraPosition.zoom.minus(1)),
            duration = 0.5.seconds
        )
    }
}
