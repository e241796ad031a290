/*
 * Forwards a lifecycle stop callback to the captured MapView's onStop.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.mapview.MapView

internal class MapViewStopAction(
    private val view: MapView,
) : () -> Unit {
    override fun invoke() {
        view.onStop()
    }
}
