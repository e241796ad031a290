/*
 * Unregisters the same mapListener field that AddCameraListener registers, so camera updates stop
 * reaching it.
 */
package com.dorrarex.platform.components.location.map.yandex

internal class RemoveCameraListener(private val controller: YandexMapController) : Function0<Unit> {
  override fun invoke() {
    controller.mapWindow.map.removeCameraListener(controller.mapListener)
  }
}
