package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import app.core.CoroutineContext2
import kotlinx.coroutines.CoroutineScope
import app.core.Dispatchers2
import app.core.Ktag
import app.core.KtagFlow
import app.core.Logger3
import app.core.OwnerTag
import app.core.SoundData
import app.core.SoundDataOff
import app.core.SoundPlayingRepository
import app.core.SuspendingActor
import app.core.TagRepository
import app.core.Tagged3
import kotlinx.coroutines.launch

internal class KtagSoundPlayingInteractorImpl(
    internal val analyticsInteractor: Tagged3,
    internal val soundPlayingRepository: SoundPlayingRepository,
) : TagRepository {

    /**
     * One flow per MAC address, made on first request; computeIfAbsent means concurrent callers
     * for the same address get the same flow.
     */
    private val soundDataFlows = ConcurrentHashMap<String, MutableStateFlow<SoundData>>()
    private val soundDataErrorFlows = ConcurrentHashMap<String, KtagFlow>()

    /**
     * Toggles run in this scope on the IO dispatcher under its own job, not in the caller's scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers2.io.plus(CoroutineContext2.createJob()))

    /**
     * Refuses while sound data is unavailable or a call to the tag is in progress; both cases log
     * an error and return false.
     */
    override fun canToggleSound(ktag: OwnerTag): Boolean {
        val macAddress = (ktag as Ktag).macAddress
        val soundDataFlow = getSoundDataFlow(macAddress)
        if (soundDataFlow.value == SoundDataUnavailable) {
            Logger3.e("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:canToggleSound unexpected unavailable state for present kTag")
            return false
        }
        if (soundDataFlow.value.isCallToKtag()) {
            Logger3.e("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:canToggleSound tried to toggle sound during call to tag")
            return false
        }
        return true
    }

    override fun toggleSound(ktag: OwnerTag, source: String): SuspendingActor {
        val macAddress = (ktag as Ktag).macAddress
        Logger3.d("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:toggleSound")
        val soundDataFlow = getSoundDataFlow(macAddress)
        val initialSoundData = soundDataFlow.value
        // Throws IllegalStateException before the flow is changed or any work is launched.
        check(canToggleSound(ktag)) {
            "$macAddress KtagSoundPlayingInteractorImpl.toggleSound: unexpected state for kTag: $initialSoundData"
        }
        Logger3.d("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl::toggleSound initialSoundData: $initialSoundData")
        // Decided from the state read before toggling: only SoundDataOff starts sound; any other
        // state stops it.
        val action = (initialSoundData is SoundDataOff)
        // Set synchronously before the launch, so observers see the new state before the
        // repository work runs.
        soundDataFlow.value = initialSoundData.toggle()
        return if (action) {
            coroutineScope.launch { turnOnSound(ktag, this@KtagSoundPlayingInteractorImpl, source) }
        } else {
            Logger3.d("[BleLocalSearch]", "KtagSoundPlayingInteractorImpl::turnOffSound trying to stop sound")
            coroutineScope.launch { turnOffSound(this@KtagSoundPlayingInteractorImpl, ktag, source) }
        }
    }

    internal fun getSoundDataFlow(macAddress: String): MutableStateFlow<SoundData> =
        soundDataFlows.computeIfAbsent(macAddress, ::createSoundDataFlow)

    internal fun getSoundDataErrorFlow(macAddress: String): KtagFlow =
        soundDataErrorFlows.computeIfAbsent(macAddress, ::createSoundDataErrorFlow)
}
