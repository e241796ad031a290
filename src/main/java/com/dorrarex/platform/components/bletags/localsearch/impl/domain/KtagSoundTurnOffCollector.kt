/*
 * Turns each state from a stop-sound request into a Boolean for the downstream collector. On the
 * way it updates the interactor's per-tag sound state, error flow and analytics.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import app.core.Logger2
import app.core.OwnerTag
import app.core.SoundEnabledState
import app.core.SoundTransitionState
import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import com.dorrarex.platform.components.bletags.localsearch.api.domain.CantStopPlayingError
import kotlinx.coroutines.flow.FlowCollector

internal class KtagSoundTurnOffCollector(
    private val ktag: OwnerTag,
    private val interactor: KtagSoundPlayingInteractorImpl,
    private val source: String,
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<KtagSoundPlayingOperationState> {
    override suspend fun emit(value: KtagSoundPlayingOperationState) {
        Logger2.log("[BleLocalSearch]", "KtagSoundPlayingInteractorImpl::turnOffSound trying to stop sound, got state: $value")
        // Branches follow the declaration order of KtagSoundPlayingOperationState
        val result = when (value.ordinal) {
            // Ordinals 0 and 2 count as stopped: sound state becomes disabled, silent-play
            // analytics is tracked, and true is passed on.
            0, 2 -> {
                interactor.getSoundDataFlow(ktag.tag).value = SoundEnabledState(false)
                interactor.analyticsInteractor.trackMainPlaySoundSilent(source)
                true
            }

            // Ordinal 1 is a failed stop. State becomes SoundTransitionState(false), and the error
            // emit can suspend until the error flow's collectors take it.
            1 -> {
                interactor.getSoundDataFlow(ktag.tag).value = SoundTransitionState(false)
                interactor.getSoundDataErrorFlow(ktag.tag).emit(CantStopPlayingError)
                interactor.analyticsInteractor.trackKtagSoundStateOff()
                false
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Every branch gives a non-null result, so turnOffSound's first() finishes on the first
        // state received.
        downstream.emit(result)
    }
}
