/*
 * Listens for the tag's continuous-sound-stopped events and, for each one, reports SOUND_STOPPED
 * and cancels that tag's pending timeout job.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.data

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import app.core.OwnerTag
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import kotlinx.coroutines.flow.collectLatest

internal suspend fun KtagSoundPlayingRepositoryImpl.collectSoundStopped(ktag: OwnerTag, emitter: MutableSharedFlow<KtagSoundPlayingOperationState>) {
    ktagInteractor.observeContinuousSoundPlayingStoppedEvent(ktag.address)
        .collectLatest {
            Logger2.log("[BleLocalSearch]", "sound was turned off")
            emitter.emit(KtagSoundPlayingOperationState.SOUND_STOPPED)
            // The timeout job is looked up by tag, not by the address used to observe.
            timeoutJobs[ktag.tag]?.cancel()
        }
}
