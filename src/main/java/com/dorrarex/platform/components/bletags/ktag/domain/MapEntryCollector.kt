package com.dorrarex.platform.components.bletags.ktag.domain

import kotlinx.coroutines.flow.FlowCollector

class MapEntryCollector(
    val upstream: FlowCollector<Any?>,
    val key: String
) : FlowCollector<Map<String, Any?>> {

    /**
     * Forwards only the value stored under key from each emitted map; a missing key sends null
     * upstream.
     */
    override suspend fun emit(value: Map<String, Any?>) {
        val mapValue = value[key]
        upstream.emit(mapValue)
    }
}
