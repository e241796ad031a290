/*
 * Tracks the user's tags and the sound state of each, reports whether any tag is sounding, and
 * toggles a tag's sound once its Bluetooth requirements are met. A map of tags by id is kept hot
 * in a private scope on the default dispatcher. observeKtagState and toggleSound read the map's
 * current value, so before its first emission they see an empty map. Toggling picks the on or off
 * scenario from the tag's current sound state before launching. It asks for user attention when
 * the factory yields a requirement. It then suspends until the requirements interactor runs its
 * block, and the Deferred completes with the repository's result.
 */
package com.dorrarex.petka.domain.sound_playing

import app.core.BluetoothScenario
import app.core.DispatchersProvider
import app.core.FeatureRequirementsInteractor
import app.core.Ktag
import app.core.KtagsInfoInteractor
import app.core.PermissionRequirementsFactoryContract
import app.core.SoundData
import app.core.SoundDataReady
import app.core.SoundPlaying
import app.core.SoundPlayingInteractor
import app.core.TagRepository
import app.core.UserAttentionInteractor
import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine

class SoundPlayingInteractorImpl(
    dispatchersProvider: DispatchersProvider,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val ktagSoundPlayingInteractor: TagRepository,
    ktagsInfoInteractor: KtagsInfoInteractor,
) : SoundPlayingInteractor {

    /**
     * With a SupervisorJob, a failed toggle coroutine does not cancel the scope, so the eager tag
     * map keeps collecting.
     */
    private val scope = CoroutineScope(dispatchersProvider.default + SupervisorJob())
    /**
     * Eagerly starts collecting at construction; until the first list arrives the value is
     * emptyMap().
     */
    private val ktagsById: StateFlow<Map<Long, Ktag>> = ktagsInfoInteractor.observeKtags()
        .map { ktags -> ktags.associateBy { it.id } }
        .stateIn(scope, SharingStarted.Eagerly, emptyMap())

    /** Whether any of the user's tags plays its sound. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override val isSoundPlaying: Flow<Boolean> = ktagsById.flatMapLatest { ktags ->
        if (ktags.isEmpty()) flowOf(false)
        else combine(ktags.values.map { ktagSoundPlayingInteractor.getSoundDataFlow(it.mac) }) { states -> states.any { it is SoundPlaying } }
    }

    /**
     * The tag is resolved once per call, so for an id unknown at that moment the returned flow
     * stays SoundDataUnavailable even if the tag appears later.
     */
    override fun observeKtagState(ktagId: Long): StateFlow<SoundData> {
        val ktagOrNull = ktagsById.value[ktagId]
        return if (ktagOrNull != null) {
            ktagSoundPlayingInteractor.getSoundDataFlow(ktagOrNull.mac)
        } else {
            MutableStateFlow(SoundDataUnavailable)
        }
    }

    override fun toggleSound(ktagId: Long, source: SoundPlayingSource): Deferred<Boolean> {
        // Both lookups throw IllegalStateException synchronously, before any coroutine is
        // launched.
        val ktag = ktagsById.value[ktagId]
            ?: error("no ktag with id=$ktagId")
        check(ktagSoundPlayingInteractor.canToggleSound(ktag)) { "${ktag.mac} cant toggle" }
        // Only a SoundDataReady state selects TurningOnSound. Any other state, such as
        // SoundPlaying or unavailable, selects TurningOffSound.
        val isTurningOnSound = ktagSoundPlayingInteractor.getSoundDataFlow(ktag.mac).value is SoundDataReady
        return scope.async {
            val scenario = if (isTurningOnSound) {
                BluetoothRequirementsScenario.TurningOnSound
            } else {
                BluetoothRequirementsScenario.TurningOffSound
            }
            // A null requirement from the factory means no attention request is made.
            featureRequirementsScenarioFactory.createRequirement(BluetoothScenario(scenario))?.also {
                userAttentionInteractor.requestAttention(it)
            }
            // Resumes with the toggle result once the requirements interactor runs the block
            suspendCancellableCoroutine<Boolean> { cont ->
                featureRequirementsInteractor.executeRequiringPermissionsAndServices(BluetoothScenario(scenario)) {
                    // If the interactor never invokes this block, the Deferred stays pending until
                    // it or the scope is cancelled.
                    cont.resume(ktagSoundPlayingInteractor.toggleSound(ktag, source.value).await())
                }
            }
        }
    }
}
