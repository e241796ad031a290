/*
 * Replaces the shared geo map with a fresh fetch for all stored tags at once, then every five
 * minutes until the coroutine is cancelled.
 */
package com.dorrarex.petka.data.location

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun TagsGeoNetworkDataSourceImpl.observeTagsGeoPeriodically() {
    geoMapState.value = fetchGeoDataFromNetwork(ktagsDbDataSource.getAllKtags())

    while (true) {
        delay(TimeUnit.MINUTES.toMillis(5L))
        geoMapState.value = fetchGeoDataFromNetwork(ktagsDbDataSource.getAllKtags())
    }
}
