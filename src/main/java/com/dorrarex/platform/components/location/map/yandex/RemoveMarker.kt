/*
 * Removes a marker's native placemark from the map's object collection. The id is used only in the
 * log line.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.PlacemarkMapObject
import app.core.Logger

internal class RemoveMarker(private val controller: YandexMapController) : Function2<String, PlacemarkMapObject, Unit> {
  override fun invoke(id: String, placemarkObject: PlacemarkMapObject) {
    Logger.log(YandexMapController.TAG, "removeMarker id:" + id)
    controller.mapWindow.map.mapObjects.remove(placemarkObject)
    return Unit
  }
}
