/*
 * Picks the sample source: the live observer when allowed, else a single null meaning no signal.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal fun HncViewModel.switchRssi(it: Boolean): Flow<RssiSample?> =
    if (it) {
        rssiObserver.observeRssi(searchModeName)
    } else {
        flowOf(null)
    }
