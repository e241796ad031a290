package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import kotlinx.coroutines.flow.FlowCollector

/**
 * A decorator for [FlowCollector] that transforms a [RssiSample] object
 * into a boolean value indicating whether the object is not null, and forwards this
 * value to a [downstream] collector.
 *
 * This is useful in scenarios where only the presence or absence of a value (RssiSample)
 * matters, rather than the value itself.
 *
 * @property downstream The [FlowCollector] that consumes the boolean result
 *                      representing whether the [RssiSample] was present.
 *
 * @see FlowCollector for more information on the collector interface.
 * @see RssiSample for the type of the collected object.
 */
internal class NullCheckFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<RssiSample?> {
    /**
     * Only presence is forwarded: a non-null sample becomes true and null becomes false, and the
     * sample itself is dropped before reaching downstream.
     */
    override suspend fun emit(
        value: RssiSample?,
    ) {
        downstream.emit(value != null)
    }
}
