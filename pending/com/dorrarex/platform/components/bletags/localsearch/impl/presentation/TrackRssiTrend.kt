/*
 * Adds non-null samples to a history, then compares older and newer averages to set a trend. A
 * trend change starts a 2-second cooldown, and the history is trimmed to recent samples.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.Logger2
import app.core.RssiSample
import java.util.Date
import kotlin.time.Duration.Companion.seconds

internal suspend fun HncViewModel.trackRssiTrend(rssiSample: RssiSample?) {
    if (rssiSample != null) {
        trendHistory.addLast(rssiSample)
    }
    val now = Date().time

    // lastRssiTime changes only when a trend is set, so samples keep being checked until one is.
    // During the cooldown, samples are added but not trimmed.
    if (now - lastRssiTime > 2.seconds.inWholeMilliseconds) {
        if (trendHistory.size > 10) {
            // Compare the average RSSI of the older half with the newer half of the history.
            val first = trendHistory.subList(0, trendHistory.size / 2)
                .map { it.rssiValue }.average()
            // With 11 entries the halves are indices 0–4 and 6–10. Index size/2 is in neither
            // half, so with 12 entries the halves hold 6 and 5.
            val last = trendHistory.subList(trendHistory.size / 2 + 1, trendHistory.size)
                .map { it.rssiValue }.average()
            // A difference under 3 leaves the previous trend in place.
            val newTrend = when {
                first < last && last - first >= 3 -> RssiTrend.Increase
                first > last && first - last >= 3 -> RssiTrend.Decrease
                else -> null
            }

            if (newTrend != null) {
                lastRssiTime = Date().time
                trendFlow.value = newTrend

            }
            val currentTrend = trendFlow.value
            Logger2.log(
                "[BleLocalSearch]",
                "$searchModeName HncViewModel.rssiProgressFlow trend=$currentTrend rssi=$rssiSample avgDelta=${last - first} prevRssi=$trendHistory"
            )
        }
        // At least 10 entries stay, and older ones stay while the span is under 6 seconds.
        while (trendHistory.size > 10 && trendHistory.last().timestamp - trendHistory.first().timestamp > 6.seconds.inWholeMilliseconds) {
            trendHistory.removeFirst()
        }
    }
}
