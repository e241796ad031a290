/*
 * Merges tag positions from network, BLE and proximity sources into one latest-position view.
 * Whenever any of the three flows emits, each reported position is checked against the last
 * accepted one in tagsGeoMap. Only strictly newer positions are written to KtagStorage on the io
 * dispatcher and recorded. Accepted network positions build up in networkGeoState, while BLE and
 * proximity positions share bleGeoState.
 */
package com.dorrarex.petka.data.location

import app.core.DispatcherSet
import app.core.GeoData
import app.core.Ktag
import app.core.KtagStorage
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

class KtagsGeoRepositoryImpl(
    private val dispatchers: DispatcherSet,
    private val tagsGeoNetworkDataSource: TagsGeoNetworkDataSource,
    private val tagsGeoBleDataSource: TagsGeoBleDataSource,
    private val tagsGeoProximityDataSource: TagsGeoProximityDataSource,
    private val ktagsRepository: KtagStorage
) : KtagsGeoRepository {

    /**
     * Latest accepted position per tag across all sources, used as the timestamp baseline.
     */
    private val tagsGeoMap: MutableMap<Ktag, GeoData> = mutableMapOf()
    private val networkGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
    private val bleGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())

    private suspend fun startTagsGeoObserving() = coroutineScope {
        combine(
            tagsGeoNetworkDataSource.geoMapFlow,
            tagsGeoBleDataSource.bleFlow,
            tagsGeoProximityDataSource.ktagsState,
        ) { networkData, bleData, connectedData ->
            val bleFreshMap = bleGeoState.value.toMutableMap()
            val networkFreshMap = networkGeoState.value.toMutableMap()

            // Sources are checked in this order, so at equal timestamps the network position wins,
            // e.g. network 100 then BLE 100 leaves the network one.
            listOf(
                networkData to NETWORK_DATA,
                bleData to BLE_DATA,
                connectedData to CONNECTED_DATA
            ).forEach { (geoDataMap, source) ->
                geoDataMap.forEach { (ktag, geoData) ->
                    val oldGeo = tagsGeoMap[ktag]
                    // Only geo data newer than the stored one is taken
                    if (geoData.timestamp > oldGeo?.timestamp ?: 0L) {
                        // If this write throws, tagsGeoMap is left unchanged and the exception
                        // ends the collection.
                        withContext(dispatchers.io) {
                            ktagsRepository.updateKtagLocationIfNeed(
                                ktagId = ktag.id,
                                ktagGeoData = geoData
                            )
                        }
                        tagsGeoMap[ktag] = geoData

                        if (source == NETWORK_DATA) {
                            networkFreshMap[ktag] = geoData
                        } else {
                            bleFreshMap[ktag] = geoData
                        }
                    }
                }
            }

            // Index order must match the collector: 0 is BLE, 1 is network.
            return@combine listOf(bleFreshMap, networkFreshMap)
        }.collect { maps ->
            bleGeoState.emit(maps[0])
            networkGeoState.emit(maps[1])
        }
    }

    companion object {
        private const val NETWORK_DATA = "networkData"
        private const val BLE_DATA = "bleData"
        private const val CONNECTED_DATA = "connectedData"
    }
}
