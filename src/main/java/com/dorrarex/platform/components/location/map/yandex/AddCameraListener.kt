/*
 * Registers the controller's mapListener with the native map so camera changes reach it.
 */
package com.dorrarex.platform.components.location.map.yandex

internal class AddCameraListener(private val controller: YandexMapController) : Function0<Unit> {
  override fun invoke() {
    controller.mapWindow.map.addCameraListener(controller.mapListener)
  }
}
