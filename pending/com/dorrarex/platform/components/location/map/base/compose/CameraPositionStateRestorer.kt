/*
 * Rebuilds a CameraPositionState from the list written by CameraPositionStateSaver. Indexes 0 to 4
 * must hold latitude and longitude as Double, then zoom, azimuth and tilt as Float. A shorter list
 * or a different order throws at the index or cast.
 */
package com.dorrarex.platform.components.location.map.base.compose

import app.core.GeoPoint
import app.core.MapCameraPosition

internal object CameraPositionStateRestorer : Function1<List<Any?>, CameraPositionState> {
    override fun invoke(value: List<Any?>): CameraPositionState {
        return CameraPositionState(
            MapCameraPosition(
                target = GeoPoint(value[0] as Double, value[1] as Double),
                zoom = value[2] as Float,
                azimuth = value[3] as Float,
                tilt = value[4] as Float,
            )
        )
    }
}
