package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** The tags' places from the tags near the phone. */
interface TagsGeoProximityDataSource {
    val mutableKtagsState: MutableStateFlow<Map<Ktag, GeoData>>

    suspend fun observeTagsProximity()
}
