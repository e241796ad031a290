/*
 * Applies a MarkerDiff to an existing placemark by forwarding its position, icon, anchor and
 * z-index to the controller's updatePlacemark. The id is only logged.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.PlacemarkMapObject
import app.core.Logger
import app.core.MarkerDiff

internal class UpdateMarker(private val controller: YandexMapController) : Function3<String, PlacemarkMapObject, MarkerDiff, Unit> {
  override fun invoke(id: String, placemarkObject: PlacemarkMapObject, diff: MarkerDiff) {
    Logger.log(YandexMapController.TAG, "updateMarker id:" + id)
    controller.updatePlacemark(placemarkObject, diff.position, diff.icon, diff.anchor, diff.zIndex)
  }
}
