/*
 * Applies a CircleDiff to an existing native circle by forwarding its center, radius, colors,
 * stroke width and z-index to the controller's updateCircle. The id is only logged.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.map.CircleMapObject
import app.core.CircleDiff
import app.core.Logger

internal class UpdateCircle(private val controller: YandexMapController) : Function3<String, CircleMapObject, CircleDiff, Unit> {
  override fun invoke(id: String, circleObject: CircleMapObject, diff: CircleDiff) {
    Logger.log(YandexMapController.TAG, "updateCircle id:" + id)
    controller.updateCircle(circleObject, diff.center, diff.radius,
    diff.fillColor, diff.strokeColor,
    diff.strokeWidth, diff.zIndex)
  }
}
