package com.dorrarex.petka.data.prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects values from the upstream flow and, if the emitted value is null,
 * substitutes a default value. Non-null values are forwarded as-is.
 */
class ObservedDefaultCollector3<T>(
    private val downstream: FlowCollector<T>,
    private val defaultValue: T
) : FlowCollector<T?> {
    /**
     * When T is nullable and defaultValue is null, null still reaches downstream.
     */
    override suspend fun emit(value: T?) {
        downstream.emit(value ?: defaultValue)
    }
}
