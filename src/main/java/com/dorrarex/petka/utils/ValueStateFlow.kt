/*
 * Adapts a ValueStore to ReadOnlyState: each collector gets its own MutableStateFlow, seeded with
 * the store's value and updated by a store subscription.
 */
package com.dorrarex.petka.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import app.core.ReadOnlyState
import app.core.ValueStore

class ValueStateFlow<T: Any>(
    private val store: ValueStore<T>,
) : ReadOnlyState<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val flow =
            MutableStateFlow(store.value)
        // Equal consecutive values are dropped by the StateFlow, so collectors skip repeats.
        val observer: (T) -> Unit = {
            flow.value = it
        }

        // Store changes are mirrored into the flow until collection ends.
        val subscription = store.subscribe(observer)
        try {
            flow.collect(collector)
        } finally {
            subscription.dispose()
        }
    }

    /**
     * Read straight from the store, so it needs no active collector.
     */
    override val value: T
        get() = store.value
}
