/*
 * Loads the last known tag positions from GeoApi and keeps them in mutableState, keyed by tag. In
 * startTagsGeoObserving, each change to the stored tag list first drops entries for removed tags
 * and then fetches only the tags that have no entry. A second coroutine re-fetches every key
 * whenever the state changes, and refreshRemoteGeo fetches one tag on demand. The mutex guards the
 * prune, the missing-tag check and the merge on the list path; the other two write paths update
 * without it.
 */
package com.dorrarex.petka.data.location

import app.core.DispatchersProvider
import app.core.GeoApi
import app.core.GeoData
import app.core.GeoPoint
import app.core.Ktag
import app.core.TagSource
import app.core.TagsGeoNetworkDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TagsGeoNetworkDataSourceImpl(
	private val dispatchers: DispatchersProvider,
	private val ktagApi: GeoApi,
	private val ktagsDbDataSource: TagSource,
	private val applicationScope: CoroutineScope,
): TagsGeoNetworkDataSource {
	private val mutex: Mutex = Mutex()

	override val mutableState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
	val tagsGeoMapFlow: Flow<Map<Ktag, GeoData>> = mutableState.onEach { }

	/**
	 * Switches to the io dispatcher for the network call.
	 */
	private suspend fun fetchGeoDataFromNetwork(accKeys: List<Ktag>): Map<Ktag, GeoData> =
		withContext(dispatchers.io) {
			loadGeoFromNetwork(accKeys)
		}

	private suspend fun loadGeoFromNetwork(accessories: List<Ktag>): Map<Ktag, GeoData> {
		// Each returned id is mapped back to the requested Ktag with the same id. first throws
		// NoSuchElementException if no tag matches.
		val tagsGeo = ktagApi
			.getLastGeoForAccessories(accessories.map { it.id })
			.mapKeys { entry ->
				accessories.first {
					entry.key == it.id
				}
			}
		// Drops entries that have a null value or a null timestamp. It prefers geo, marked as not
		// last-known, and falls back to lastScannedLocation, marked as last-known. If both are
		// missing, the tag is left out.
		return tagsGeo.mapNotNull { entry ->
			entry.value?.takeIf { it.timestamp != null }?.let { dto ->
				dto.geo?.let {
					GeoData(
						point = GeoPoint(
							latitude = it.latitude,
							longitude = it.longitude,
							accuracy = it.accuracy?.toDouble()
						),
						timestamp = it.timestamp ?: 0,
						isFromLastKnownPosition = false
					)
				}
					?: dto.lastScannedLocation?.let {
						GeoData(
							point = GeoPoint(
								latitude = it.geo.latitude,
								longitude = it.geo.longitude,
								accuracy = it.geo.accuracy?.toDouble()
							),
							timestamp = it.timestamp ?: 0,
							isFromLastKnownPosition = true
						)
					}
			}?.let { geoData -> entry.key to geoData }
		}.toMap()
	}

	override fun refreshRemoteGeo(ktag: Ktag) {
		applicationScope.launch {
			// Merging with + overwrites only the fetched tag. A fetch that yields nothing leaves
			// any existing entry in place.
			val missingGeoMap = fetchGeoDataFromNetwork(listOf(ktag))
			mutableState.update { locationMap ->
				locationMap + missingGeoMap
			}
		}
	}

	override fun startTagsGeoObserving(scope: CoroutineScope) {
		mutableState.value = emptyMap()
		scope.launch {
			ktagsDbDataSource
				.observeAllKtags()
				.onEach {
					mutex.withLock {
						// Keeps only entries for tags still in the list. For example, list [A, B]
						// with state {A, C} becomes {A}.
						mutableState.value = hashMapOf(
							*mutableState
								.value
								.filterKeys(it::contains)
								.map { entry -> entry.key to entry.value }
								.toTypedArray()
						)
					}
				}
				.collect { ktagList ->
					val missingGeoForAcc = mutex.withLock {
						// Taken under the lock right after pruning, so the missing set matches the
						// pruned state.
						ktagList.filterNot(mutableState.value::containsKey)
					}
					// An empty set makes no network call.
					if (missingGeoForAcc.isNotEmpty()) {
						val res = fetchGeoDataFromNetwork(missingGeoForAcc)
						mutex.withLock {
							mutableState.update {
								it + res
							}
						}
					}
				}
		}
		scope.launch {
			// collectLatest cancels an in-flight fetch whenever the state changes again, and each
			// run requests every key currently in the map.
			tagsGeoMapFlow.collectLatest { geoMap ->
				val missingGeoMap = fetchGeoDataFromNetwork(geoMap.keys.toList())
				mutableState.update { locationMap ->
					locationMap + missingGeoMap
				}
			}
		}
	}
}
