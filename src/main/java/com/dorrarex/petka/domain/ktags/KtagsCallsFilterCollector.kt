/*
 * Forwards each pair whose list has at least two items to the wrapped collector and drops the
 * rest.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.FlowCollector

class KtagsCallsFilterCollector(private val upstream: FlowCollector<Pair<*, List<*>>>) : FlowCollector<Pair<*, List<*>>> {

    override suspend fun emit(value: Pair<*, List<*>>) {

        if (value.component2().size >= 2) upstream.emit(value)
    }

}
