/*
 * Forwards only true values to the downstream collector and silently drops every false.
 */
package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.flow.FlowCollector

class FilteredFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
