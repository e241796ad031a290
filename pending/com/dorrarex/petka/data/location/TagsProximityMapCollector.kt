/*
 * Unwraps each pair it receives and forwards only its second element, the ktag-to-GeoData map, to
 * the wrapped collector.
 */
package com.dorrarex.petka.data.location

import app.core.GeoData
import app.core.Ktag
import kotlinx.coroutines.flow.FlowCollector

class TagsProximityMapCollector(
    private val downstream: FlowCollector<Map<Ktag, GeoData>>,
) : FlowCollector<Pair<Any?, Map<Ktag, GeoData>>> {
    override suspend fun emit(value: Pair<Any?, Map<Ktag, GeoData>>) {
        return downstream.emit(value.second)
    }
}
