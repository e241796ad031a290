/*
 * Animates the map camera to a fixed MapCameraPosition once a controller is available. The map
 * position is converted field by field into a Yandex CameraPosition. When no controller exists
 * yet, any deferred points animation is dropped, and a SetPositionCallback is handed to the state
 * so the target position is remembered instead.
 */
package com.dorrarex.platform.components.location.map.base.compose

import app.core.MapCameraPosition
import app.core.MapController
import app.core.toYandexPoint
import com.dorrarex.platform.components.location.map.yandex.YandexMapController
import kotlin.time.Duration

internal class AnimateCameraPositionCallback(
    private val cameraPosition: MapCameraPosition,
    private val duration: Duration,
    private val state: CameraPositionState,
) : Function1<MapController?, Unit> {
    override fun invoke(map: MapController?) {
        if (map != null) {
            (map as YandexMapController).animateCamera(
                cameraPosition = com.yandex.mapkit.map.CameraPosition(
                    cameraPosition.target.toYandexPoint(),
                    cameraPosition.zoom,
                    cameraPosition.azimuth,
                    cameraPosition.tilt,
                ),
                duration = duration
            )
        } else {
            // This clears a previously deferred points fit, so it cannot later override this
            // explicit position.
            state.pendingAnimation = null
            state.withController(SetPositionCallback(cameraPosition, state))
        }
    }
}
