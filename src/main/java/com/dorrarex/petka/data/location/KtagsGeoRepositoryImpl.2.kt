/*
 * Merges tag positions from the network and BLE sources into one map per tag, exposed through
 * observeKtagsGeo. startTagsGeoObserving first resets the shared state flows owned by the sources.
 * It then starts each source in the given scope and finally launches the merge, which keeps the
 * newer fix for each tag. The proximity source is started here, but its state does not feed the
 * merge.
 */
package com.dorrarex.petka.data.location

import app.core.DispatchersProvider
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import app.core.GeoData
import app.core.Ktag
import app.core.KtagStorage
import app.core.KtagsGeoRepository
import app.core.TagsGeoBleDataSource
import app.core.TagsGeoNetworkDataSource
import app.core.TagsGeoProximityDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class KtagsGeoRepositoryImpl(
	private val dispatchers: DispatchersProvider,
	private val tagsGeoNetworkDataSource: TagsGeoNetworkDataSource,
	private val tagsGeoBleDataSource: TagsGeoBleDataSource,
	private val tagsGeoProximityDataSource: TagsGeoProximityDataSource,
	private val ktagsRepository: KtagStorage
):
	KtagsGeoRepository {

	/**
	 * Plain copy of the latest merged map, replaced whole on every merge.
	 */
	private val tagsGeoMap: MutableMap<Ktag, GeoData> = hashMapOf()
	/**
	 * Because both inputs are StateFlows and always hold a value, combine emits right away and
	 * this is filled as soon as the merge starts.
	 */
	private val tagsGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
	private val networkGeoState = tagsGeoNetworkDataSource.mutableState
	override val networkGeoFlow: StateFlow<Map<Ktag, GeoData>> = networkGeoState.asStateFlow()
	private val bleGeoState = tagsGeoBleDataSource.mutableTagsGeoState
	private val bleGeoFlow: StateFlow<Map<Ktag, GeoData>> = bleGeoState.asStateFlow()

	override fun observeKtagsGeo(): Flow<Map<Ktag, GeoData>> = tagsGeoState

	/**
	 * Delegates to the network source. The result reaches networkGeoFlow and so triggers a new
	 * merge.
	 */
	override fun refreshGeo(ktag: Ktag) {
		tagsGeoNetworkDataSource.refreshRemoteGeo(ktag)
	}

	/**
	 * Merges network and BLE fixes into one map. Only tags stored on the phone at each emission
	 * are included. A change to that list alone does not trigger a new merge.
	 */
	private suspend fun mergeKtagsGeo() {
		combine(
			networkGeoFlow,
			bleGeoFlow
		) { networkGeoMap, bleGeoMap ->
			val locationsMap = hashMapOf<Ktag, GeoData>()
			//collect location for each accessory
			for (tag in (ktagsRepository as KtagsRepositoryImpl).ktagsDbDataSource.getAllKtags()) {
				val bleLocation = bleGeoMap[tag]
				val networkLocation = networkGeoMap[tag]
				locationsMap[tag] = when {
					bleLocation != null && networkLocation != null -> {
						// Ties go to the network fix. BLE at 1000 against network at 1000 gives
						// network, while BLE at 1001 gives BLE.
						if (bleLocation.timestamp > networkLocation.timestamp) {
							bleLocation
						} else {
							networkLocation
						}
					}
					// A tag with neither fix is skipped by continue rather than mapped to
					// anything.
					bleLocation != null -> bleLocation
					networkLocation != null -> networkLocation
					else -> continue
				}
			}
			locationsMap
		}
			.collect {
				// Clearing first keeps tagsGeoMap identical to the latest merge, so tags that were
				// dropped do not linger.
				tagsGeoMap.clear()
				tagsGeoMap += it
				tagsGeoState.value = it
			}
	}

	override fun startTagsGeoObserving(scope: CoroutineScope) {
		// Resets run before any source starts, so fixes from an earlier session cannot reach the
		// first merge.
		tagsGeoMap.clear()
		networkGeoState.value = emptyMap()
		bleGeoState.value = emptyMap()
		//region network
		tagsGeoNetworkDataSource.startTagsGeoObserving(scope)
		//endregion

		//region ble
		tagsGeoBleDataSource.mutableTagsGeoState.value = emptyMap()
		// observeTagsBle runs in its own coroutine, so it does not block the launches that follow.
		scope.launch {
			tagsGeoBleDataSource.observeTagsBle()
		}.invokeOnCompletion { }
		//endregion

		//region proximity
		tagsGeoProximityDataSource.mutableKtagsState.value = emptyMap()
		scope.launch {
			tagsGeoProximityDataSource.observeTagsProximity()
		}
		//endregion

		scope.launch {
			// Launched last, after every input has been reset to empty.
			mergeKtagsGeo()
		}
	}

}
