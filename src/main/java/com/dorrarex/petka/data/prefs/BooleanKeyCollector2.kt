/*
 * Reads one key from each emitted preference map and passes it downstream as a Boolean.
 */
package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class BooleanKeyCollector2(
    private val downstream: FlowCollector<Boolean?>,
    private val key: String
) : FlowCollector<Map<String, *>> {
    override suspend fun emit(value: Map<String, *>) {
        val item = value[key]
        // A missing key or a non-Boolean value is sent on as null.
        downstream.emit(item as? Boolean)
    }
}
