/*
 * Adapts a boolean collector to accept ValueHolder values, forwarding each one's booleanValue()
 * downstream.
 */
package com.dorrarex.petka.domain.initialization

import kotlinx.coroutines.flow.FlowCollector
import app.core.ValueHolder

class MappedFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<ValueHolder> {
    override suspend fun emit(value: ValueHolder) = downstream.emit(value.booleanValue())
}
