/*
 * Builds the signal stream: it follows the observer only while background work and GPS are both
 * allowed, and restarts whenever either changes.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.RssiSample
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

internal fun HncViewModel.createRssiFlow(): Flow<RssiSample?> = channelFlow {
    // Consumers start in the no-signal state before any permission value arrives.
    trySend(null)
    combine(
        permissionsInteractor.backgroundWorkFlow,
        permissionsInteractor.gpsEnabledFlow,
        rssiFlowCombiner,
    )
        .flatMapLatest { switchRssi(it) }
        .collectLatest { onRssiSample(this, it) }
}
