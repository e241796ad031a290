/*
 * Detaches the nativeCircleTapListener that AddCircleTapListener attached, so object taps stop
 * reaching it.
 */
package com.dorrarex.platform.components.location.map.yandex

internal class RemoveCircleTapListener(private val controller: YandexMapController) : Function0<Unit> {
  override fun invoke() {
    controller.mapWindow.map.mapObjects.removeTapListener(controller.nativeCircleTapListener)
  }
}
