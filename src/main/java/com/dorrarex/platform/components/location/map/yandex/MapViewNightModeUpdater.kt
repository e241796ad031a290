/*
 * Applies the captured isDarkMode value to the map's night mode flag each time it is invoked.
 */
package com.dorrarex.platform.components.location.map.yandex

import com.yandex.mapkit.mapview.MapView

private class MapViewNightModeUpdater(
    private val isDarkMode: Boolean
) : (MapView) -> Unit {
    override fun invoke(view: MapView) {
        view.mapWindow.map.apply {
            isNightModeEnabled = isDarkMode
        }
    }
}
