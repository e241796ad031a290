/*
 * Runs the endless five-minute polling loop on the IO dispatcher, so it returns only on
 * cancellation.
 */
package com.dorrarex.petka.data.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TagsGeoNetworkDataSourceImpl.startTagsGeoPolling() {
    withContext(Dispatchers.IO) {
        observeTagsGeoPeriodically()
    }
}
