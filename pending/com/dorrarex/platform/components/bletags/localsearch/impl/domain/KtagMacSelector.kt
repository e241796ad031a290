/*
 * Forwards, from each emitted set of owner tags, the Ktag whose macAddress equals mac, or null
 * when no tag in the set matches.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import kotlinx.coroutines.flow.FlowCollector
import app.core.Ktag
import app.core.OwnerTag

class KtagMacSelector(
    private val upstream: FlowCollector<Ktag?>,
    private val mac: String
) : FlowCollector<Set<OwnerTag>> {
    override suspend fun emit(value: Set<OwnerTag>) {
        val nearbyOwnerTag = value.find { (it as Ktag).macAddress == mac } as Ktag?
        upstream.emit(nearbyOwnerTag)
    }
}
