package com.dorrarex.petka.data.location

import app.core.KTagsDetectionInteractor
import app.core.GeoData
import app.core.Ktag
import app.core.TagSource
import app.core.LocationProvider
import app.core.TagsGeoBleDataSource
import app.core.UserPermissionsRepository
import kotlinx.coroutines.flow.MutableStateFlow

class TagsGeoBleDataSourceImpl(
    private val ktagDetectionInteractor: KTagsDetectionInteractor,
    internal val locationProvider: LocationProvider,
    internal val ktagsDbDataSource: TagSource,
    internal val permissionsRepository: UserPermissionsRepository,
) : TagsGeoBleDataSource {

    override val mutableTagsGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())

    // Collects until the caller's scope is cancelled: each detection of a user's tag places it where the phone is.
    override suspend fun observeTagsBle() {
        ktagDetectionInteractor
            .detectionsFlow
            .collect(BleLocationCollector(this))
    }
}
