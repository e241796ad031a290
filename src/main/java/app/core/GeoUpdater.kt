package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The user's own place: asked once now, or followed while [startGeoObserving]'s scope lives. */
interface GeoUpdater {
    /** The user's last place (null until the first one). */
    val geoState: StateFlow<UserGeoInfo?>

    fun forceUpdateUserGeo()

    fun startGeoObserving(scope: CoroutineScope)
}
