package com.dorrarex.platform.components.bletags.ktag.data.network

import app.core.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration.Companion.seconds

internal suspend fun startGeoSendingLoop(instance: KtagsDetectionsSenderImpl, isVolunteer: Boolean) {
    // Never exits on its own; it ends only when the coroutine is cancelled.
    while (true) {
        // The wait comes first, so the first attempt is 30 seconds after start.
        delay(30.seconds.inWholeMilliseconds)

        Logger2.log("[Ktag]", "KtagsDetectionsSenderImpl.startGeoSending() hashMap.isNotEmpty()=${instance.pendingSamples.isNotEmpty()}")
        // trySend takes the sender's mutex itself, so the pass runs outside it.
        run {
            // If trySend returns false the samples are kept, so the next pass retries them.
            if (instance.pendingSamples.isEmpty()) return@run

            val sending = instance.mutex.withLock { instance.pendingSamples.values.map { it.second to it.second.size } }
            // Try send geo data
            if (instance.trySend(isVolunteer)) {
                // Drop the samples sent; those collected during the send stay for the next pass
                instance.mutex.withLock {
                    sending.forEach { (samples, count) -> samples.subList(0, count).clear() }
                    instance.pendingSamples.values.removeAll { it.second.isEmpty() }
                }
            }
        }
    }
}
