/*
 * Passes only true values to the wrapped collector and drops false ones.
 */
package com.dorrarex.petka.domain.notification_center

import kotlinx.coroutines.flow.FlowCollector

class TrueValueFilter(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            upstream.emit(value)
        }
    }
}
