/*
 * Turns each state from a play-sound request into a nullable Boolean for the downstream collector.
 * Null marks an intermediate state, and true or false is a final result. It also updates per-tag
 * sound state, errors and analytics.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import app.core.Logger2
import app.core.OwnerTag
import app.core.SoundEnabledState
import app.core.SoundTransitionState
import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import com.dorrarex.platform.components.bletags.localsearch.api.domain.CantStartPlayingError
import kotlinx.coroutines.flow.FlowCollector

internal class KtagSoundTurnOnCollector(
    private val ktag: OwnerTag,
    private val interactor: KtagSoundPlayingInteractorImpl,
    private val source: String,
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<KtagSoundPlayingOperationState> {
    override suspend fun emit(value: KtagSoundPlayingOperationState) {
        Logger2.log("[BleLocalSearch]", "${ktag.tag} KtagSoundPlayingInteractorImpl::turnOnSound trying to play sound, got state: $value")
        // Branches follow the declaration order of KtagSoundPlayingOperationState
        val result = when (value.ordinal) {
            // Ordinal 0 is intermediate: state becomes a transition, play analytics is tracked,
            // and null lets turnOnSound keep waiting.
            0 -> {
                interactor.getSoundDataFlow(ktag.tag).value = SoundTransitionState(false)
                interactor.analyticsInteractor.trackMainPlaySound(source)
                null
            }

            // Ordinal 1 is a failed start: state goes back to disabled, CantStartPlayingError goes
            // to the error flow, and false ends the wait.
            1 -> {
                interactor.getSoundDataFlow(ktag.tag).value = SoundEnabledState(false)
                interactor.getSoundDataErrorFlow(ktag.tag).emit(CantStartPlayingError)
                interactor.analyticsInteractor.trackKtagSoundStateOn()
                false
            }

            // Ordinal 2 ends the wait with true, setting SoundEnabledState(false) just as the
            // failure branch does, with no analytics.
            2 -> {
                interactor.getSoundDataFlow(ktag.tag).value = SoundEnabledState(false)
                true
            }

            else -> throw NoWhenBranchMatchedException()
        }
        downstream.emit(result)
    }
}
