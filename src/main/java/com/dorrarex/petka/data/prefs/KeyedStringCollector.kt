/*
 * Forwards the String stored under one key of each emitted map.
 */
package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class KeyedStringCollector(
    private val collector: FlowCollector<String?>,
    private val key: String
) : FlowCollector<Map<String, *>> {
    override suspend fun emit(value: Map<String, *>) {
        // A missing key or a non-String value emits null.
        collector.emit(value[key] as? String)
    }
}
