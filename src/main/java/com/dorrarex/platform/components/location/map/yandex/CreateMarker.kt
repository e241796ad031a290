/*
 * Adds an empty placemark to the map and lets the controller set its position, icon, anchor and
 * z-index. It returns the placemark so later update and removal calls can use it.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.PlacemarkMapObject
import app.core.Logger
import app.core.MapMarker

internal class CreateMarker(private val controller: YandexMapController) : Function1<MapMarker, PlacemarkMapObject> {
  override fun invoke(marker: MapMarker): PlacemarkMapObject {
    Logger.log(YandexMapController.TAG, "createMarker id:" + marker.id)
    val placemark = controller.mapWindow.map.mapObjects.addPlacemark()
    controller.updatePlacemark(placemark, marker.position, marker.icon, marker.anchor,
    marker.zIndex)
    return placemark
  }
}
