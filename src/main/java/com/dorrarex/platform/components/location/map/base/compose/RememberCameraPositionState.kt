package com.dorrarex.platform.components.location.map.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * A [CameraPositionState] kept across recompositions and saved with the instance state (as
 * latitude, longitude, zoom, azimuth, tilt); it starts at the default position. Source form of
 * RememberCameraPositionStateKt.java (pending/).
 */
@Composable
fun rememberCameraPositionState(): CameraPositionState =
    rememberSaveable(
        saver = listSaver(
            save = { state ->
                listOf(
                    state.cameraPosition.target.latitude,
                    state.cameraPosition.target.longitude,
                    state.cameraPosition.zoom,
                    state.cameraPosition.azimuth,
                    state.cameraPosition.tilt,
                )
            },
            restore = { saved ->
                CameraPositionState(
                    app.core.CameraPosition2(
                        app.core.GeoPoint(saved[0] as Double, saved[1] as Double),
                        saved[2] as Float,
                        saved[3] as Float,
                        saved[4] as Float,
                    )
                )
            },
        ),
        init = RememberCameraPositionStateFactory(RememberCameraPositionStateInit),
    )
