/*
 * Builds the proximity map for a set of Ktags from scanned and connected MACs, taking timestamps
 * from the owner's shared proximity cache.
 */
package com.dorrarex.petka.domain.ktags

import app.core.Ktag
import app.core.KtagProximity

class OwnKtagsProximityCombiner(
    private val owner: KtagsProximityObserverImpl,
) {
    /**
     * Собирает Map&lt;Ktag, KtagProximity&gt; для всех Ktag с учётом близости по сканированию и по подключению.
     */
    fun combine(
        ktags: Set<Ktag>,
        proximityByScan: Set<String>,
        proximityByConnection: Set<String>,
    ): Map<Ktag, KtagProximity> {
        // LinkedHashMap keeps the iteration order of ktags; the capacity is never below 16.
        val result = LinkedHashMap<Ktag, KtagProximity>(ktags.size.coerceAtLeast(16))
        ktags.forEach { ktag ->
            val isNear = proximityByScan.contains(ktag.mac) || proximityByConnection.contains(ktag.mac)

            // A MAC never stamped in the cache gets the current time.
            val timestamp = owner.ktagProximityCache[ktag.mac] ?: System.currentTimeMillis()
            result[ktag] = KtagProximity(
                timestamp = timestamp,
                isNear = isNear,
            )
        }
        return result
    }
}
