package app.core

import kotlinx.coroutines.CoroutineScope

/** The user's own place: asked once now, or followed while [startGeoObserving]'s scope lives. */
interface GeoUpdater {
    fun forceUpdateUserGeo()

    fun startGeoObserving(scope: CoroutineScope)
}
