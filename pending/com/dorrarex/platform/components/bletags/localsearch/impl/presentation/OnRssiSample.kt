/*
 * Forwards each sample to the channel, then emits null after a quiet period. Because collectLatest
 * cancels this call when a newer sample arrives, null follows only silence.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsTracker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal suspend fun HncViewModel.onRssiSample(
    channel: ProducerScope<RssiSample?>,
    sample: RssiSample?
) {
    // compareAndSet reports the search start once, even if the first sample is null.
    if (isStarted.compareAndSet(false, true)) {
        (localSearchAnalyticsInteractor as LocalSearchAnalyticsTracker).trackSearchStarted(searchMode)
    }
    channel.trySend(sample)
    // Without a newer sample within 30 seconds the signal is treated as lost.
    delay(30_000)
    channel.trySend(null)
}
