/*
 * Waits 60 seconds, then reports the sound as stopped and cancels the observe and play jobs stored
 * under the given key.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.data

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import kotlinx.coroutines.delay

internal suspend fun KtagSoundPlayingRepositoryImpl.startTimeoutCancellation(emitter: MutableSharedFlow<KtagSoundPlayingOperationState>, mac: String) {
    // If this coroutine is cancelled during the delay, nothing is emitted or cancelled.
    delay(60000L)
    Logger2.log("[BleLocalSearch]", "melody has been playing for 60000 milliseconds, emitting finished state")
    emitter.emit(KtagSoundPlayingOperationState.SOUND_STOPPED)
    observeJobs[mac]?.cancel()
    playJobs[mac]?.cancel()
}
