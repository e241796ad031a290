/*
 * Forwards each UserGeoInfo to the wrapped collector only while it is not marked outdated,
 * dropping outdated ones silently.
 */
package com.dorrarex.petka.data.location

import app.core.UserGeoInfo
import kotlinx.coroutines.flow.FlowCollector

class GeoDataFilterCollector(
    private val downstream: FlowCollector<UserGeoInfo>,
) : FlowCollector<UserGeoInfo> {
    override suspend fun emit(value: UserGeoInfo) {
        if (!value.isOutdated) {
            downstream.emit(value)
        }
    }
}
