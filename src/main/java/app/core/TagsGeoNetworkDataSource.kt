package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's tags' last places as the geo server knows them. */
interface TagsGeoNetworkDataSource {
    val mutableState: MutableStateFlow<Map<Ktag, GeoData>>

    fun refreshRemoteGeo(ktag: Ktag)

    fun startTagsGeoObserving(scope: CoroutineScope)
}
