package com.dorrarex.petka.presentation.petka_root.content

import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector as a filter step for a flow of Boolean values.
 */
class PetkaRootComponentScreenFilterCollector(
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    // Passes on only false values.
    override suspend fun emit(value: Any?) {
        // A null or non-Boolean value makes this cast throw.
        if (!(value as Boolean)) {
            downstream.emit(value)
        }
    }
}
