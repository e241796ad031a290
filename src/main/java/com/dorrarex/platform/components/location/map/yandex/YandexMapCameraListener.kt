/*
 * MapKit camera listener that forwards every camera change, whether in progress or finished, to
 * the controller's camera position listeners as a CameraPositionChanged event. The map and the
 * update reason are dropped.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map

class YandexMapCameraListener(
    val controller: YandexMapController,
) : CameraListener {
    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateReason: CameraUpdateReason,
        finished: Boolean
    ) {
        controller.cameraPositionListeners.forEachListener(
            CameraPositionChanged(cameraPosition, finished)
        )
    }
}
