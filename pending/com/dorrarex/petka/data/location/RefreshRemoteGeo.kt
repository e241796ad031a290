/*
 * Refetches one tag under the mutex and merges the result into the shared map; a failed fetch
 * leaves that tag's old entry untouched.
 */
package com.dorrarex.petka.data.location

import app.core.Ktag
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal suspend fun TagsGeoNetworkDataSourceImpl.refreshRemoteGeoFor(ktag: Ktag) {
    val map = mutex.withLock { fetchGeoDataFromNetwork(listOf(ktag)) }
    geoMapState.update { current -> current + map }
    map.toString()
}
