/*
 * Runs the tag-list observer on the IO dispatcher, suspending while the observation runs.
 */
package com.dorrarex.petka.data.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TagsGeoNetworkDataSourceImpl.startTagsGeoFlow() {
    withContext(Dispatchers.IO) { observeTagsGeoFlow() }
}
