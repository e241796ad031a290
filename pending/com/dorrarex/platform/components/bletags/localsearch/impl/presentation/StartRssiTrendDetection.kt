/*
 * Feeds each sample, null included, into trend tracking and cancels any unfinished call.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun HncViewModel.startRssiTrendDetection() {
    rssiFlow.collectLatest(this::trackRssiTrend)
}
