/*
 * Reads one key from each emitted preference map and passes it downstream as a String.
 */
package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class StringKeyCollector(
    private val downstream: FlowCollector<String?>,
    private val key: String
) : FlowCollector<Map<String, *>> {
    override suspend fun emit(value: Map<String, *>) {
        val item = value[key]
        // A missing key or a non-String value is sent on as null.
        downstream.emit(item as? String)
    }
}
