package com.dorrarex.petka.data.myk

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only boolean values are expected here; anything else fails the cast
        value as Boolean
        // Reached only for booleans, since a failed cast throws before the delegate sees anything.
        delegate.emit(value)
    }
}
