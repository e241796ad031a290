/*
 * Flattens the camera position into a five-element list for Compose saveable storage: latitude,
 * longitude, zoom, azimuth, tilt. This order must stay in step with CameraPositionStateRestorer,
 * which reads by index.
 */
package com.dorrarex.platform.components.location.map.base.compose

import androidx.compose.runtime.saveable.SaverScope

internal object CameraPositionStateSaver : (SaverScope, CameraPositionState) -> List<Any> {
    override fun invoke(saverScope: SaverScope, state: CameraPositionState): List<Any> =
        listOf(
            state.value.target.latitude,
            state.value.target.longitude,
            state.value.zoom,
            state.value.azimuth,
            state.value.tilt
        )

}
