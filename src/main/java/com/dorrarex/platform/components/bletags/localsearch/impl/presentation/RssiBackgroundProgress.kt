/*
 * Maps animated RSSI progress to the background's fill, read lazily on each invocation.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.State

private fun rssiBackgroundProgress(
    isRssiIncreasingDelegate: State<Boolean>,
    rssiProgressAnimationDelegate: State<Float>,
): () -> Float = {
    when (isRssiIncreasingDelegate.value) {
        true -> rssiProgressAnimationDelegate.value
        // Decreasing: inverted, e.g. 0.3 gives 0.7.
        false -> 1 - rssiProgressAnimationDelegate.value
    }
}
