/*
 * Zooms the map camera in by one level, animating over half a second from whatever camera position
 * is current when the action is invoked.
 */
package com.dorrarex.petka.presentation.main_screen

import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CameraZoomInAction(
    private val cameraPositionState: CameraPositionState
) : () -> Unit {
    override fun invoke() {
        cameraPositionState.animateTo(
            cameraPosition = cameraPositionState.cameraPosition.copy(
                zoom = cameraPositionState.cameraPosition.zoom + 1
            ),
            duration = 0.5.toDuration(DurationUnit.SECONDS)
        )
    }
}
