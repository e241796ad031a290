/*
 * Starting from false, a first close value vibrates and a first far value stays silent.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.scan

internal suspend fun HncViewModel.observeFound() {
    isTagCloseFlow
        .scan(false, this::onFoundChanged)
        .collect()
}
