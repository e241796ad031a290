/*
 * Asks the repository to stop the sound and suspends for the first reported state. Returns true
 * when the state means stopped and false when it means the stop failed.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import app.core.OwnerTag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal suspend fun KtagSoundPlayingInteractorImpl.turnOffSound(
    ktag: OwnerTag,
    playSoundSource: String
): Boolean {
    val stateFlow = soundPlayingRepository.stopSound(ktag)
    val playSoundFlow = flow<Boolean> {
        stateFlow.collect(KtagSoundTurnOffCollector(ktag, this@turnOffSound, playSoundSource, this))
    }
    return playSoundFlow.first()
}
