/*
 * Ticks on trend changes. With the null seed, the first trend gives no vibration.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.scan

internal suspend fun HncViewModel.observeTrendVibration() {
    trendFlow
        .scan(null, this::onTrendChanged)
        .collect()
}
