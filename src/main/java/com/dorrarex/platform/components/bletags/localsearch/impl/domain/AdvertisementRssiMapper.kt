/*
 * Turns each raw advertisement RSSI value into an RssiSample tagged with the Advertisement source
 * and stamped with the current time, then forwards it.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import com.dorrarex.platform.components.bletags.localsearch.api.domain.RssiSource
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import app.core.RssiSample

class AdvertisementRssiMapper(
    private val upstream: FlowCollector<RssiSample>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Date().time is epoch milliseconds, the same clock RssiThrottleFilter compares against
        // lastEmitTime.
        val rssiSample = RssiSample(RssiSource.Advertisement, value, Date().time)
        upstream.emit(rssiSample)
    }

}
