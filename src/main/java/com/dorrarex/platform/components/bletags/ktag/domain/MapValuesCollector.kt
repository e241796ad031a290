package com.dorrarex.platform.components.bletags.ktag.domain

import kotlinx.coroutines.flow.FlowCollector

class MapValuesCollector(
    val upstream: FlowCollector<List<Any?>>
) : FlowCollector<Map<String, Any?>> {

    /**
     * Forwards each emitted map's values as a list in iteration order; an empty map sends an empty
     * list.
     */
    override suspend fun emit(value: Map<String, Any?>) {
        val mapValues = value.values.toList()
        upstream.emit(mapValues)
    }
}
