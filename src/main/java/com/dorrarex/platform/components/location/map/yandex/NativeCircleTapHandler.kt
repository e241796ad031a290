/*
 * Maps a native circle tap back to its MapCircle and, when one is found, notifies the circle tap
 * listeners with it.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CircleMapObject
import app.core.Logger

internal class NativeCircleTapHandler(private val controller: YandexMapController) : Function2<CircleMapObject, Point, Boolean> {
  override fun invoke(nativeCircle: CircleMapObject, point: Point): Boolean {
    val circle = controller.circlesSet.find(nativeCircle)
    // Returns true only when circlesSet knows the tapped object; for unknown objects it returns
    // false and emits nothing.
    return circle?.let {
      Logger.log(YandexMapController.TAG, "onCircleTap ${circle.id}")
      controller.circleTapListeners.emit(CircleTapAction(circle))
      true
    } ?: false
  }
}
