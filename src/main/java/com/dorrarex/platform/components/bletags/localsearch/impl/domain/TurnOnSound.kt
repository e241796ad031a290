/*
 * Asks the repository to play the sound and passes each reported state through
 * KtagSoundTurnOnCollector. Suspends until the first non-null result, skipping intermediate nulls.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import app.core.Logger2
import app.core.OwnerTag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal suspend fun KtagSoundPlayingInteractorImpl.turnOnSound(
    ktag: OwnerTag,
    playSoundSource: String
): Boolean {
    Logger2.log("[BleLocalSearch]", "${ktag.tag} KtagSoundPlayingInteractorImpl::turnOnSound trying to play sound")
    // The returned flow keeps no replay, so states only reach this collection once it has
    // subscribed.
    val stateFlow = soundPlayingRepository.playSound(ktag)
    val playSoundFlow = flow<Boolean?> {
        stateFlow.collect(KtagSoundTurnOnCollector(ktag, this@turnOnSound, playSoundSource, this))
    }
    // Intermediate states map to null; wait for the first final result
    return playSoundFlow.filterNotNull().first()
}
