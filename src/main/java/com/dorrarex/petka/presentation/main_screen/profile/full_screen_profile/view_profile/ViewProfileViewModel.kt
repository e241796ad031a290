/*
 * Runs the pet profile screen's two confirm actions, deleting the pet and detaching its tag, and
 * reports each outcome through analytics plus either navigation or an error dialog state. Each
 * handler launches in the shared scope and reads the current pet from petState. It then sets a
 * progress flag, stops any playing sound through turnOffTheSoundIfNeeded, calls PetsInfoInteractor
 * and maps the result to a dialog type and an OnConfirmAction. The UI observes errorDialogEvent,
 * isSoundProcessingState, isDialogOpenState and breed. petState, scope, eventChannel and
 * soundPlayingInteractor are inherited from BaseViewProfileViewModel.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.CreatedPetData
import app.core.DeletePetDeleted
import app.core.DeletePetNotFound
import app.core.DeletePetSuccess
import app.core.ErrorModel
import app.core.FeatureRequirementsInteractor
import app.core.KtagDeleted
import app.core.KtagNotFound
import app.core.KtagsInfoInteractor
import app.core.LocalSearchAnalyticsInteractor
import app.core.OpenScreen
import app.core.PermissionRequirementsFactoryContract
import app.core.PetsInfoInteractor
import app.core.RemoveTagSuccess
import app.core.SoundData
import app.core.SoundDataEmpty
import app.core.SoundPlaying
import app.core.SoundPlayingInteractor
import app.core.UserAttentionInteractor
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ActionType
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType
import com.dorrarex.petka.presentation.main_screen.profile.BaseViewProfileViewModel
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

/**
 * Every dependency except the main screen analytics interactor is passed on to
 * BaseViewProfileViewModel.
 */
class ViewProfileViewModel(
    pet: CreatedPetData,
    private val petsInfoInteractor: PetsInfoInteractor,
    soundPlayingInteractor: SoundPlayingInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    featureRequirementsInteractor: FeatureRequirementsInteractor,
    userAttentionInteractor: UserAttentionInteractor,
    localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor,
    ktagsInfoInteractor: KtagsInfoInteractor,
) : BaseViewProfileViewModel(
    pet,
    petsInfoInteractor,
    ktagsInfoInteractor,
    soundPlayingInteractor,
    featureRequirementsScenarioFactory,
    featureRequirementsInteractor,
    userAttentionInteractor,
    localSearchAnalyticsInteractor,
) {

    // Custom breed text when no breed id is set, otherwise the breed name looked up by pet kind
    fun resolveText(pet: CreatedPetData?, map: Map<String, Map<Int, String>>): String? {
        // A null pet or a pet without a kind gives null rather than an empty string.
        val petKind = pet?.kind ?: return null
        // A breedId of 0 marks a custom breed. For a DOG kind with breedId 3, the result is
        // map["DOG"]?.get(3), which is null when either key is absent.
        return if (pet.breedId == 0) pet.customBreed else map[petKind.name]?.get(pet.breedId)
    }

    /** The error dialog to show and what its confirm button does, or none. */
    val errorDialogEvent = MutableStateFlow(ErrorModel<Pair<ErrorDialogType, OnConfirmAction>>(null))

    /**
     * True while a tag disconnection is running, and cleared on both the success and failure
     * paths.
     */
    val isSoundProcessingState = MutableStateFlow(false)

    /**
     * Set when deletion starts but reset only on failure, because success navigates away instead.
     */
    val isDialogOpenState = MutableStateFlow(false)

    suspend fun turnOffTheSoundIfNeeded(
        kTagId: Long,
        coroutineScope: CoroutineScope,
    ) {
        // Only a sound that is playing has to be turned off
        if (petState.value.soundData !is SoundPlaying) return

        // Both jobs run concurrently in the caller's scope. The state check finishes once
        // soundData is anything other than SoundDataEmpty.
        val stateValidationJob = coroutineScope.async { stateValidationJob() }
        val toggleProcessingJob = coroutineScope.async {
            try {
                toggleProcessingJob(kTagId)
            } catch (e: FailedToTurnOffTheSoundException) {
                false
            }
        }

        // Awaiting both keeps the caller suspended until the toggle has returned and the sound
        // state has left SoundDataEmpty.
        toggleProcessingJob.await()
        stateValidationJob.await()
    }

    fun onDeleteProfileConfirm() {
        scope.launch {
            // A missing pet state or missing pet data ends the handler before any flag or dialog
            // changes.
            val value = petState.value ?: return@launch
            val petData = value.petData ?: return@launch

            isDialogOpenState.value = true

            // Only a pet with a tag can have a sound to stop. Passing this ties both inner jobs to
            // this launch.
            petData.kTagId?.let { kTagId ->
                turnOffTheSoundIfNeeded(
                    kTagId = kTagId,
                    coroutineScope = this
                )
            }

            val result = petsInfoInteractor.deletePet(petData)
            // Only DeletePetDeleted counts as success: it tracks the deletion and opens the
            // profile root screen. getOrThrow throws if the channel refuses the event.
            if (result == DeletePetDeleted) {
                mainScreenAnalyticsInteractor.trackPetProfileDeleted()
                eventChannel.trySend(OpenScreen(ProfileRootComponentScreenParams, null)).getOrThrow()
            } else {
                // DeletePetSuccess gives the no-internet dialog with DELETE_PROFILE,
                // DeletePetNotFound gives the lost-mode prohibition with CLOSE, and any other
                // result gives the generic error with DELETE_PROFILE.
                val resultEvent: Pair<ErrorDialogType, OnConfirmAction> = when (result) {
                    DeletePetSuccess -> {
                        val source = ErrorDialogSource.DeleteProfile
                        mainScreenAnalyticsInteractor.reportNoInternetError(source)
                        Pair(ErrorDialogType.NoInternet(), OnConfirmAction.DELETE_PROFILE)
                    }

                    DeletePetNotFound -> {
                        mainScreenAnalyticsInteractor.trackLostModeCannotDeleteProfileShown()
                        Pair(ErrorDialogType.ActionProhibitedInLostMode(ActionType.PROFILE_DELETION), OnConfirmAction.CLOSE)
                    }

                    else -> {
                        val source = ErrorDialogSource.DeleteProfile
                        mainScreenAnalyticsInteractor.reportSomethingWrongError(source)
                        Pair(ErrorDialogType.SomethingWentWrong(), OnConfirmAction.DELETE_PROFILE)
                    }
                }

                // The progress flag is cleared before the dialog value is published.
                isDialogOpenState.value = false
                errorDialogEvent.value = ErrorModel(resultEvent)
            }
        }
    }

    fun onDisconnectKtagConfirm() {
        scope.launch {
            val value = petState.value ?: return@launch
            val petData = value.petData ?: return@launch

            isSoundProcessingState.value = true

            petData.kTagId?.let { kTagId ->
                turnOffTheSoundIfNeeded(
                    kTagId = kTagId,
                    coroutineScope = this
                )
            }

            val result = petsInfoInteractor.removeTagFromPet(petData)
            // Unlike deletion, success here only tracks the event and clears the progress flag,
            // with no navigation.
            if (result == RemoveTagSuccess) {
                mainScreenAnalyticsInteractor.trackKtagDisconnected()
                isSoundProcessingState.value = false
            } else {
                // KtagDeleted gives the no-internet dialog with DISCONNECT_KTAG, KtagNotFound
                // gives the lost-mode prohibition with CLOSE, and any other result gives the
                // generic error with DISCONNECT_KTAG.
                val resultEvent: Pair<ErrorDialogType, OnConfirmAction> = when (result) {
                    KtagDeleted -> {
                        val source = ErrorDialogSource.DisconnectKTag
                        mainScreenAnalyticsInteractor.reportNoInternetError(source)
                        Pair(ErrorDialogType.NoInternet(), OnConfirmAction.DISCONNECT_KTAG)
                    }

                    KtagNotFound -> {
                        mainScreenAnalyticsInteractor.trackLostModeCannotDisconnectTagShown()
                        Pair(ErrorDialogType.ActionProhibitedInLostMode(ActionType.KTAG_DISCONNECTION), OnConfirmAction.CLOSE)
                    }

                    else -> {
                        val source = ErrorDialogSource.DisconnectKTag
                        mainScreenAnalyticsInteractor.reportSomethingWrongError(source)
                        Pair(ErrorDialogType.SomethingWentWrong(), OnConfirmAction.DISCONNECT_KTAG)
                    }
                }

                isSoundProcessingState.value = false
                errorDialogEvent.value = ErrorModel(resultEvent)
            }
        }
    }

    // Breed name of the current pet, recomputed whenever the pet or the breed list changes
    val breed: Flow<String> by lazy {
        // flatMapLatest drops the breed-list subscription of the previous pet. Without a breed id
        // the custom breed wins. Otherwise breedId is looked up, so an id of 5 missing from the map,
        // or a null pet, gives "".
        petState
            .map { it?.petData }
            .flatMapLatest { petData ->
                petsInfoInteractor.breedNamesFlow
                    .map { breedNames ->
                        resolveText(petData, breedNames).orEmpty()
                    }
                    .onEach { }
            }
    }

    /**
     * Toggles the tag's sound with the MiniProfile source and awaits the returned deferred result.
     */
    private suspend fun toggleProcessingJob(kTagId: Long): Boolean {
        val success = soundPlayingInteractor.toggleSound(kTagId, SoundPlayingSource.MiniProfile).await()
        // A false result is turned into FailedToTurnOffTheSoundException, which
        // turnOffTheSoundIfNeeded catches and converts back to false.
        if (!success) {
            throw FailedToTurnOffTheSoundException()
        }
        return true
    }

    // Waits until the sound state is no longer empty
    private suspend fun stateValidationJob(): SoundData? =
        petState
            .map { it?.soundData }
            .first {
                // first suspends until a matching value arrives, so the caller waits for as long
                // as soundData stays SoundDataEmpty. A null pet state yields null, which matches
                // at once.
                it !is SoundDataEmpty
            }

    @Serializable
    enum class OnConfirmAction {
        /**
         * DELETE_PROFILE and DISCONNECT_KTAG name the action the error dialog was raised for.
         * CLOSE is used only for the lost-mode prohibition dialogs.
         */
        DELETE_PROFILE,
        DISCONNECT_KTAG,
        CLOSE
    }

    /**
     * Thrown only by toggleProcessingJob and caught only in turnOffTheSoundIfNeeded.
     */
    private class FailedToTurnOffTheSoundException : Exception()
}
