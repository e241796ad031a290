package com.dorrarex.petka.data.location

import app.core.DispatchersProvider
import app.core.GeoData
import app.core.GeoUpdater
import app.core.Ktag
import app.core.KtagsProximityObserver
import app.core.LocationProvider
import app.core.TagsGeoProximityDataSource
import app.core.UserPermissionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

class TagsGeoProximityDataSourceImpl(
    private val locationProvider: LocationProvider,
    private val permissionsRepository: UserPermissionsRepository,
    private val ktagsProximityObserver: KtagsProximityObserver,
    private val userGeoDataSource: GeoUpdater,
    private val dispatchersProvider: DispatchersProvider,
    applicationScope: CoroutineScope,
) : TagsGeoProximityDataSource {

    /**
     * Starts empty, so ktagsState holds an empty map until the first proximity update is merged.
     */
    private val mutableKtagsState: MutableStateFlow<Map<Ktag, GeoData>> =
        MutableStateFlow(mapOf())

    override val ktagsState: StateFlow<Map<Ktag, GeoData>> = mutableKtagsState.asStateFlow()

    init {
        // Collects for as long as applicationScope lives. Each emitted map is copied into a
        // LinkedHashMap before merging.
        applicationScope.launch {
            ktagsProximityObserver.ktagsProximity.collect(
                TagsProximityMapCollector { ktags -> submitLocationForKtags(LinkedHashMap(ktags)) }
            )
        }
    }

    private suspend fun submitLocationForKtags(ktags: LinkedHashMap<Ktag, GeoData>) {
        // The merge runs on the io dispatcher, not in the collector's context.
        withContext(dispatchersProvider.io) {
            mergeKtagsMap(ktags)
        }
    }

    // Entries of the new map replace existing entries for the same ktag
    private fun mergeKtagsMap(
        newKtags: LinkedHashMap<Ktag, GeoData>,
    ) {
        Objects.toString(newKtags)
        // Builds a new map instead of mutating the current one, so StateFlow sees a new value.
        // Ktags are never removed: {A:g1, B:g2} merged with {B:g3} gives {A:g1, B:g3}.
        mutableKtagsState.value = mutableKtagsState.value
                .toMutableMap()
                .apply {
                    for ((k, v) in newKtags) {
                        put(k, v)
                    }
                }
    }

}
