/*
 * Delivers a tapped circle to a listener by casting it to MapCircleTapListener and calling its
 * mapState.onCircleTap.
 */
package com.dorrarex.platform.components.location.map.yandex

import app.core.CircleTapListener
import app.core.MapCircle
import app.core.MapCircleTapListener

internal class CircleTapAction(private val circle: MapCircle) : Function1<CircleTapListener, Unit> {
  override fun invoke(event: CircleTapListener) {
    (event as MapCircleTapListener).mapState.onCircleTap(circle)
  }
}
