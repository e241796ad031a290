/*
 * Maps a native placemark tap back to its MapMarker and, when one is found, notifies the marker
 * tap listeners with it.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import app.core.Logger

internal class NativeMarkerTapHandler(private val controller: YandexMapController) : Function2<PlacemarkMapObject, Point, Boolean> {
  override fun invoke(nativeMarker: PlacemarkMapObject, point: Point): Boolean {
    val marker = controller.markersSet.find(nativeMarker)
    // Returns true only when markersSet knows the tapped placemark; for unknown placemarks it
    // returns false and emits nothing.
    return marker?.let {
      Logger.log(YandexMapController.TAG, "onMarkerTap ${marker.id}")
      controller.markerTapListeners.emit(MarkerTapAction(marker))
      true
    } ?: false
  }
}
