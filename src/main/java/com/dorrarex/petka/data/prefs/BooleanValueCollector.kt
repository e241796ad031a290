/*
 * Forwards the Boolean stored under one key of each emitted map.
 */
package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class BooleanValueCollector(
    private val collector: FlowCollector<Boolean?>,
    private val key: String
) : FlowCollector<Map<String, *>> {
    override suspend fun emit(value: Map<String, *>) {
        // A missing key or a non-Boolean value emits null.
        collector.emit(value[key] as? Boolean)
    }
}
