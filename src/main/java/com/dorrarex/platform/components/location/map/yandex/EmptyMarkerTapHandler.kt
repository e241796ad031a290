/*
 * Marker tap handler that ignores every tap it receives.
 */
package com.dorrarex.platform.components.location.map.yandex

import app.core.MapMarker

private object EmptyMarkerTapHandler : (MapMarker) -> Unit {
    override fun invoke(it: MapMarker) {
    }
}
