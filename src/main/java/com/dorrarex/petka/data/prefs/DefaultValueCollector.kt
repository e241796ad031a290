/*
 * Replaces null values from a flow with a fixed default before passing them on.
 */
package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

class DefaultValueCollector<T>(
    private val collector: FlowCollector<T>,
    private val defaultValue: T
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        collector.emit(value ?: defaultValue)
    }
}
