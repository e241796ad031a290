/*
 * Adapts a statistics collector so each emitted DTO list is mapped element by element before
 * reaching the downstream collector.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.toLookupEventsStatsWeb
import kotlinx.coroutines.flow.FlowCollector

class StatisticsListCollector(
    @JvmField val downstream: FlowCollector<List<DnsLookupEventStats>>
) : FlowCollector<List<DnsLookupEventStatsDto>> {
    override suspend fun emit(value: List<DnsLookupEventStatsDto>) {
        downstream.emit(value.map { it.toLookupEventsStatsWeb() })
    }
}
