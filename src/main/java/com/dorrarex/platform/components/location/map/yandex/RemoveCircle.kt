/*
 * Removes a circle's native object from the map's object collection. The id is used only in the
 * log line.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.CircleMapObject
import app.core.Logger

internal class RemoveCircle(private val controller: YandexMapController) : Function2<String, CircleMapObject, Unit> {
  override fun invoke(id: String, circleObject: CircleMapObject) {
    Logger.log(YandexMapController.TAG, "removeCircle id:" + id)
    controller.mapWindow.map.mapObjects.remove(circleObject)
    return Unit
  }
}
