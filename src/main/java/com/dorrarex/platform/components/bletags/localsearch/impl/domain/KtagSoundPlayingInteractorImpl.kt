/*
 * Tracks sound state per tag MAC address and starts sound on or off requests. Each MAC gets one
 * lazily created MutableStateFlow of SoundData, plus a separate error flow, and both are shared by
 * every caller. toggleSound checks canToggleSound, flips the state flow at once, and then runs
 * turnOnSound or turnOffSound on a background IO scope. The caller gets a Deferred result of that
 * work.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.domain

import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.Deferred
import app.core.Ktag
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import app.core.isCallToKtag
import app.core.toggle
import app.core.OwnerTag
import app.core.SoundData
import app.core.SoundDataOff
import app.core.SoundPlayingRepository
import app.core.TagRepository
import app.core.LocalSearchAnalytics
import kotlinx.coroutines.launch

internal class KtagSoundPlayingInteractorImpl(
    internal val analyticsInteractor: LocalSearchAnalytics,
    internal val soundPlayingRepository: SoundPlayingRepository,
) : TagRepository {

    /**
     * ConcurrentHashMap.computeIfAbsent runs the factory at most once per key, so concurrent
     * callers for one MAC get the same flow instance.
     */
    private val soundDataFlows = ConcurrentHashMap<String, MutableStateFlow<SoundData>>()
    private val soundDataErrorFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()

    /**
     * The SupervisorJob stops one failed async request from cancelling the scope's other running
     * requests.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

    override fun canToggleSound(ktag: OwnerTag): Boolean {
        val macAddress = (ktag as Ktag).mac
        val soundDataFlow = getSoundDataFlow(macAddress)
        // An Unavailable state blocks toggling, because there is no known state to flip.
        if (soundDataFlow.value == SoundDataUnavailable) {
            Logger2.e("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:canToggleSound unexpected unavailable state for present kTag")
            return false
        }
        // While a call to the tag is in progress, toggling is refused.
        if (soundDataFlow.value.isCallToKtag()) {
            Logger2.e("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:canToggleSound tried to toggle sound during call to tag")
            return false
        }
        return true
    }

    override fun toggleSound(ktag: OwnerTag, source: String): Deferred<Boolean> {
        val macAddress = (ktag as Ktag).mac
        Logger2.d("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl:toggleSound")
        val soundDataFlow = getSoundDataFlow(macAddress)
        // The state is read before the check so the exception message shows the state that was
        // rejected.
        val initialSoundData = soundDataFlow.value
        // check throws IllegalStateException when canToggleSound returns false, so callers should
        // call canToggleSound first.
        check(canToggleSound(ktag)) {
            "$macAddress KtagSoundPlayingInteractorImpl.toggleSound: unexpected state for kTag: $initialSoundData"
        }
        Logger2.d("[BleLocalSearch]", "$macAddress KtagSoundPlayingInteractorImpl::toggleSound initialSoundData: $initialSoundData")
        // true means the sound is currently off, so the request is to turn it on.
        val action = (initialSoundData is SoundDataOff)
        // The state flow is updated before the async work starts, so observers see the new state
        // immediately, even though the device request may still fail.
        soundDataFlow.value = initialSoundData.toggle()
        return if (action) {
            coroutineScope.async { turnOnSound(ktag, source) }
        } else {
            Logger2.d("[BleLocalSearch]", "KtagSoundPlayingInteractorImpl::turnOffSound trying to stop sound")
            coroutineScope.async { turnOffSound(ktag, source) }
        }
    }

    override fun getSoundDataFlow(macAddress: String): MutableStateFlow<SoundData> =
        soundDataFlows.computeIfAbsent(macAddress, SoundDataFlowFactory)

    internal fun getSoundDataErrorFlow(macAddress: String): MutableSharedFlow<Any> =
        soundDataErrorFlows.computeIfAbsent(macAddress, SoundDataErrorFlowFactory)
}
