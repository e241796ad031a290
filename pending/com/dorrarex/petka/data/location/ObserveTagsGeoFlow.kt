/*
 * Refetches geo data for all stored tags on each tag-list emission, replacing the shared map; a
 * newer list cancels an unfinished fetch.
 */
package com.dorrarex.petka.data.location

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.withLock

internal suspend fun TagsGeoNetworkDataSourceImpl.observeTagsGeoFlow() {
    ktagsDbDataSource.observeAllKtags().collectLatest { ktags ->
        val updated = mutex.withLock { fetchGeoDataFromNetwork(ktags) }
        geoMapState.value = updated
    }
}
