package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The user's tags' last places, from the geo server and from the phone's own detections. */
interface KtagsGeoRepository {
    val networkGeoFlow: StateFlow<Map<Ktag, GeoData>>

    /** The merged places (servers' and the phone's, the newer of the two per tag). */
    fun observeKtagsGeo(): Flow<Map<Ktag, GeoData>>

    fun refreshGeo(ktag: Ktag)

    fun startTagsGeoObserving(scope: CoroutineScope)
}
