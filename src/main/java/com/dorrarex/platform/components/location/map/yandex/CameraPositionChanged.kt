package com.dorrarex.platform.components.location.map.yandex

import app.core.MapController
import com.yandex.mapkit.map.CameraPosition

/**
 * One camera move, handed to each of the controller's camera position listeners.
 */
internal class CameraPositionChanged(
    private val cameraPosition: CameraPosition,
    private val finished: Boolean,
) : (MapController.CameraPositionListener) -> Unit {
    override fun invoke(listener: MapController.CameraPositionListener) {
        listener.onCameraPositionChanged(cameraPosition, finished)
    }
}
