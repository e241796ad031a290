/*
 * Delivers a tapped marker to a listener by casting it to MapMarkerTapListener and calling its
 * mapState.onMarkerTap.
 */
package com.dorrarex.platform.components.location.map.yandex

import app.core.MapMarker
import app.core.MapMarkerTapListener
import app.core.MarkerTapListener

internal class MarkerTapAction(private val marker: MapMarker) : Function1<MarkerTapListener, Unit> {
  override fun invoke(event: MarkerTapListener) {
    (event as MapMarkerTapListener).mapState.onMarkerTap(marker)
  }
}
