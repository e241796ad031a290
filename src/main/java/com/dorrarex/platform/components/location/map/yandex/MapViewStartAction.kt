/*
 * Forwards a lifecycle start callback to the captured MapView's onStart.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.mapview.MapView

internal class MapViewStartAction(
    private val view: MapView,
) : () -> Unit {
    override fun invoke() {
        view.onStart()
    }
}
