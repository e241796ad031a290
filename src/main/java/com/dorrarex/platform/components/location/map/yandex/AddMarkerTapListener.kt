/*
 * Attaches nativeMarkerTapListener to the map's object collection so object taps reach it.
 */
package com.dorrarex.platform.components.location.map.yandex

internal class AddMarkerTapListener(private val controller: YandexMapController) : Function0<Unit> {
  override fun invoke() {
    controller.mapWindow.map.mapObjects.addTapListener(controller.nativeMarkerTapListener)
  }
}
