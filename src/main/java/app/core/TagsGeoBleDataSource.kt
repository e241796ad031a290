package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** The tags' places from the phone's own detections of them. */
interface TagsGeoBleDataSource {
    val mutableTagsGeoState: MutableStateFlow<Map<Ktag, GeoData>>

    suspend fun observeTagsBle()
}
