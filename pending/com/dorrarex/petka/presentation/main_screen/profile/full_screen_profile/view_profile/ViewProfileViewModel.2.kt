/*
 * Backs the full-screen pet profile screen on top of BaseViewProfileViewModel, which receives the
 * starting pet and most collaborators. It exposes three state flows wrapped in PetsStateFlow and
 * resolves a breed label from a per-kind lookup map. It stops a playing sound by running state
 * validation and toggle processing side by side. It also launches deleteProfile or disconnectKtag
 * in coroutines whose failures go to their own error handlers.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.AnalyticsTracker3
import app.core.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.core.CreatedPetData
import app.core.CoreUiUtils
import app.core.ErrorModel
import app.core.FeatureRequirementsInteractor
import app.core.KtagDisconnectErrorHandler
import app.core.LocalSearchAnalytics
import app.core.Marker
import app.core.PermissionRequirementsFactoryContract
import app.core.PetKind
import app.core.PetWithSoundData
import app.core.PetsInfoInteractor
import app.core.PetsStateFlow
import app.core.ProfileDeletionErrorHandler
import app.core.SoundPlaying
import app.core.SoundPlayingProvider
import app.core.UserAttentionInteractor
import com.dorrarex.petka.presentation.main_screen.profile.BaseViewProfileViewModel

/**
 * Only petsInfoInteractor, soundPlayingInteractor and mainScreenAnalyticsInteractor are kept as
 * properties; pet and the other arguments go only to the base class.
 */
class ViewProfileViewModel(
    pet: CreatedPetData,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val soundPlayingInteractor: SoundPlayingProvider,
    private val mainScreenAnalyticsInteractor: AnalyticsTracker3,
    featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    featureRequirementsInteractor: FeatureRequirementsInteractor,
    userAttentionInteractor: UserAttentionInteractor,
    localSearchAnalyticsInteractor: LocalSearchAnalytics,
    ktagsInfoInteractor: Marker,
) : BaseViewProfileViewModel(
    initialProfile = pet,
    petsInfoProvider = petsInfoInteractor,
    ktagsInfoInteractor = ktagsInfoInteractor,
    playingInteractor = soundPlayingInteractor,
    featureRequirementsScenarioFactory = featureRequirementsScenarioFactory,
    featureRequirementsInteractor = featureRequirementsInteractor,
    userAttentionInteractor = userAttentionInteractor,
    localSearchAnalyticsInteractor = localSearchAnalyticsInteractor,
) {

    // Custom breed text when no breed id is set, otherwise the breed name looked up by pet kind
    fun resolveText(pet: CreatedPetData?, map: Map<PetKind, Map<Int, String>>): String? {
        // A null pet, or a pet with no kind, returns null before the map is read.
        val petKind = pet?.petKind ?: return null
        // Example: with breedId 0 the result is customBreed, which may itself be null; with
        // breedId 7 it is map[kind][7], or null when either level of the map lacks the key.
        return if (pet.breedId == 0) pet.customBreed else map[petKind]?.get(pet.breedId)
    }

    /**
     * Starts as ErrorModel(null) rather than null, although the type also allows null.
     */
    private val petState = CoreUiUtils.stateFlowOf<ErrorModel?>(ErrorModel(null))
    val petStateFlow: PetsStateFlow = PetsStateFlow(petState)

    /**
     * This flow and the dialog flow below both start false.
     */
    private val isSoundProcessingState = CoreUiUtils.stateFlowOf(false)
    val isSoundProcessingFlow: PetsStateFlow = PetsStateFlow(isSoundProcessingState)

    private val isDialogOpenState = CoreUiUtils.stateFlowOf(false)
    val isDialogOpenFlow: PetsStateFlow = PetsStateFlow(isDialogOpenState)

    suspend fun turnOffTheSoundIfNeeded(
        toggleId: Long,
        scope: CoroutineScope,
    ) {
        // Only a sound that is playing has to be turned off
        val petWithSound = petWithSoundFlow.source.value as PetWithSoundData?
        if (petWithSound?.soundData !is SoundPlaying) return

        // Both jobs are started on the caller's scope before either is awaited, so stateValidation
        // and toggleProcessing(toggleId) can run at the same time.
        val stateValidationJob = CoroutineLauncher.async(scope, null, { stateValidation() }, 3)
        val toggleProcessingJob = CoroutineLauncher.async(scope, null, { toggleProcessing(toggleId) }, 3)

        // The function returns only after both awaitReceive calls return, the toggle job first.
        toggleProcessingJob.awaitReceive()
        stateValidationJob.awaitReceive()
    }

    /**
     * Returns at once. deleteProfile runs in a new scope built from
     * ViewProfileCoroutineContext.context plus a ProfileDeletionErrorHandler bound to this view
     * model, so that handler receives its failures.
     */
    fun onDeleteProfileConfirm() {
        val errorHandler = ProfileDeletionErrorHandler(this)
        CoroutineLauncher.launch(
            CoroutineScope(ViewProfileCoroutineContext.context + errorHandler),
            null,
            null,
            {
                deleteProfile()
            },
            3,
        )
    }

    /**
     * Same pattern as onDeleteProfileConfirm, using disconnectKtag and a
     * KtagDisconnectErrorHandler.
     */
    fun onDisconnectKtagConfirm(){
        val errorHandler = KtagDisconnectErrorHandler(this)
        CoroutineLauncher.launch(
            CoroutineScope(ViewProfileCoroutineContext.context + errorHandler),
            null,
            null,
            {
                disconnectKtag()
            },
            3,
        )
    }
}
