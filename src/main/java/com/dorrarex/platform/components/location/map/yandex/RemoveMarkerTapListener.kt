/*
 * Detaches the nativeMarkerTapListener that AddMarkerTapListener attached, so object taps stop
 * reaching it.
 */
package com.dorrarex.platform.components.location.map.yandex

internal class RemoveMarkerTapListener(private val controller: YandexMapController) : Function0<Unit> {
  override fun invoke() {
    controller.mapWindow.map.mapObjects.removeTapListener(controller.nativeMarkerTapListener)
  }
}
