/*
 * Maintains a map from ktag to GeoData. While observeTagsProximity runs, every active ktag in the
 * latest proximity map gets the phone's current non-outdated location, marked local, whenever the
 * user's geo state changes and fine location permission is held. Those entries are merged into the
 * state on the IO dispatcher, and readers watch ktagsState. Nothing in this class removes an
 * entry, so a tag keeps its last location after it leaves proximity.
 */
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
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
     * Starts empty, and only mergeKtagsMap writes it in this class.
     */
    override val mutableKtagsState: MutableStateFlow<Map<Ktag, GeoData>> =
        MutableStateFlow(mapOf())

    val ktagsState: StateFlow<Map<Ktag, GeoData>> = mutableKtagsState.asStateFlow()

    /**
     * The user's tags near the phone are where the phone is: while any is near, each of the user's
     * places (UserGeoDataSourceImpl) is merged in for them. Collects until the caller's scope ends.
     */
    override suspend fun observeTagsProximity() {
        // geoState is a StateFlow whose collection never completes, so collectLatest is what lets
        // a new proximity map cancel the inner collection and restart it with the new near set.
        ktagsProximityObserver.ownKtagsProximityFlow.collectLatest { proximities ->
            val near = proximities.filterValues { it.isActive }.keys
            // With no active tag or no fine permission, this proximity map writes nothing, and
            // earlier entries stay in the state.
            if (near.isEmpty() || !permissionsRepository.hasFineLocationPermission()) return@collectLatest
            (userGeoDataSource as UserGeoDataSourceImpl).geoState.filterNotNull().collect(GeoDataFilterCollector { geo ->
                submitLocationForKtags(LinkedHashMap(near.associateWith { GeoData(geo.coordinates, geo.time, isLocal = true) }))
            })
        }
    }

    /**
     * The merge reads the current map and then assigns a copy, so it runs on the IO dispatcher.
     */
    private suspend fun submitLocationForKtags(ktags: LinkedHashMap<Ktag, GeoData>) {
        withContext(dispatchersProvider.io) {
            mergeKtagsMap(ktags)
        }
    }

    // Entries of the new map replace existing entries for the same ktag
    private fun mergeKtagsMap(
        newKtags: LinkedHashMap<Ktag, GeoData>,
    ) {
        Objects.toString(newKtags)
        // For example, state {A: g1, B: g2} merged with {B: g3, C: g3} becomes {A: g1, B: g3, C:
        // g3}.
        mutableKtagsState.value = mutableKtagsState.value
                .toMutableMap()
                .apply {
                    for ((k, v) in newKtags) {
                        put(k, v)
                    }
                }
    }

}
