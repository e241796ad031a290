/*
 * Ticks when signal presence flips. With the seed true, an initial null ticks and an initial
 * sample does not.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

internal suspend fun HncViewModel.observeTick() {
    rssiFlow
        .map { it != null }
        .scan(true, this::onTickChanged)
        .collect()
}
