/*
 * Adds a native circle for a MapCircle and styles it through the controller, returning the native
 * object so later update and removal calls can use it.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.geometry.Circle
import com.yandex.mapkit.map.CircleMapObject
import app.core.asPoint
import androidx.compose.ui.graphics.Color
import app.core.Logger
import app.core.MapCircle

internal class CreateCircle(private val controller: YandexMapController) : Function1<MapCircle, CircleMapObject> {
  override fun invoke(circle: MapCircle): CircleMapObject {
    Logger.log(YandexMapController.TAG, "createCircle id:" + circle.id)
    // The radius is fixed at 60 here, and updateCircle receives the same 60 as its radius.
    val nativeCircle = Circle(circle.center.asPoint, 60F)
    val circleObject = controller.mapWindow.map.mapObjects.addCircle(nativeCircle)
    controller.updateCircle(circleObject, circle.center, 60F,
    circle.fillColor, circle.strokeColor,
    circle.strokeWidth, circle.zIndex)
    return circleObject
  }
}
