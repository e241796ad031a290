/*
 * Jumps the camera to an exact MapCameraPosition without animation. With no controller, it stores
 * the position in the state's positionState, so the value is kept until a map can apply it.
 */
package com.dorrarex.platform.components.location.map.base.compose

import app.core.MapCameraPosition
import app.core.MapController
import app.core.toYandexPoint
import com.dorrarex.platform.components.location.map.yandex.YandexMapController

internal class SetPositionCallback(
    private val position: MapCameraPosition,
    private val state: CameraPositionState,
) : Function1<MapController?, Unit> {
    override fun invoke(map: MapController?) {
        if (map != null) {
            (map as YandexMapController).moveCamera(
                cameraPosition = com.yandex.mapkit.map.CameraPosition(
                    position.target.toYandexPoint(),
                    position.zoom,
                    position.azimuth,
                    position.tilt,
                )
            )
        } else {
            // AnimateCameraPositionCallback also lands here when it has no controller, so both
            // paths record the target the same way.
            state.positionState.value = position
        }
    }
}
