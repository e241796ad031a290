/*
 * Forwards only the first component of each pair downstream and drops the second; for example,
 * (geo, 7) emits geo.
 */
package com.dorrarex.petka.domain.lost_mode

import kotlinx.coroutines.flow.FlowCollector

internal class PairFirstFlowCollector<TKtagGeo : Any, TPetId : Any>(
    private val downstream: FlowCollector<TKtagGeo>
) : FlowCollector<Pair<TKtagGeo, TPetId>> {
    override suspend fun emit(value: Pair<TKtagGeo, TPetId>) = downstream.emit(value.first)
}
