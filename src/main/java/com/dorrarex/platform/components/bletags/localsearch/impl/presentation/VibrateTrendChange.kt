/*
 * Ticks when an existing trend changes, even to null; a change from null stays silent.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal fun HncViewModel.onTrendChanged(
    prevTrend: RssiTrend?,
    it: RssiTrend?
): RssiTrend? {
    if (prevTrend != null && it != prevTrend) {
        vibrate(VibrateRole.Tick)
    }
    return it
}
