/*
 * Applies one camera update from the map engine to shared state: it copies the native target's
 * latitude and longitude, plus zoom, azimuth and tilt, into a MapCameraPosition. It then stores
 * that position and a moving flag in the value holders of the listener it is invoked with.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraListener
import app.core.CameraStateListener
import app.core.GeoPoint
import app.core.MapCameraPosition
import app.core.MutableValueHolder

internal class NativeCameraAction(
  private val cameraPosition: CameraPosition,
  private val finished: Boolean
) : Function1<CameraListener, Unit> {
  override fun invoke(event: CameraListener) {
    val point = GeoPoint(cameraPosition.getTarget().getLatitude(),
        cameraPosition.getTarget().getLongitude())
    val position = MapCameraPosition(point, cameraPosition.getZoom(), cameraPosition.getAzimuth(),
        cameraPosition.getTilt())
    // The cast throws ClassCastException unless the listener is a CameraStateListener.
    val listener = event as CameraStateListener
    (listener.state.cameraPosition as MutableValueHolder).setValue(position)
    // The camera is still moving until the native listener reports it as finished.
    (listener.state.moving as MutableValueHolder).setValue(finished xor true)
  }
}
