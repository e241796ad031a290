package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DeletePetDeleted
import app.core.DeletePetNotFound
import app.core.DeletePetSuccess
import app.core.ErrorModel
import app.core.KtagDeleted
import app.core.KtagNotFound
import app.core.NavigateToScreen
import app.core.RemoveTagSuccess
import app.core.SoundData
import app.core.SoundDataEmpty
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractor
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ActionProhibitedInLostModeErrorType
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType.ActionProhibitedInLostMode.ActionType
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.NoInternetErrorType
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.SomethingWentWrongErrorType
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable

class ViewProfileViewModel : ViewModel() {

    fun onDeleteProfileConfirm() {
        viewModelScope.launch {
            // With no pet or no pet data the coroutine exits silently, and no dialog flag or event
            // is touched.
            val value = petState.value ?: return@launch
            val petData = value.petData ?: return@launch

            // This is set before the sound is stopped and the pet deleted. It is cleared only on
            // the failure path; success navigates away instead.
            isDialogOpenState.value = true

            // The sound is turned off only when the pet has a tag, and it happens before deletion,
            // inside this launched coroutine's scope.
            petData.kTagId?.let { kTagId ->
                turnOffTheSoundIfNeeded(
                    kTagId = kTagId,
                    coroutineScope = this
                )
            }

            val result = petsInfoInteractor.deletePet(petData)
            if (result == DeletePetDeleted) {
                mainScreenAnalyticsInteractor.trackPetProfileDeleted()
                // getOrThrow throws if the event cannot be queued, which fails this coroutine
                // after the pet is already deleted.
                eventChannel.trySend(NavigateToScreen(ProfileRootComponentScreenParams)).getOrThrow()
            } else {
                // Each non-deleted result picks the dialog type and what its confirm button does;
                // lost-mode results only offer CLOSE.
                val resultEvent: Pair<ErrorDialogType, OnConfirmAction> = when (result) {
                    DeletePetSuccess -> {
                        val source = GeneralAnalyticsInteractor.ErrorDialogSource.DeleteProfile
                        mainScreenAnalyticsInteractor.trackErrorDialogShown(source)
                        Pair(NoInternetErrorType(), OnConfirmAction.DELETE_PROFILE)
                    }

                    DeletePetNotFound -> {
                        mainScreenAnalyticsInteractor.trackLostModeCannotDeleteProfileShown()
                        Pair(ActionProhibitedInLostModeErrorType(ActionType.PROFILE_DELETION), OnConfirmAction.CLOSE)
                    }

                    else -> {
                        val source = GeneralAnalyticsInteractor.ErrorDialogSource.DeleteProfile
                        mainScreenAnalyticsInteractor.trackUnknownErrorDialogShown(source)
                        Pair(SomethingWentWrongErrorType(), OnConfirmAction.DELETE_PROFILE)
                    }
                }

                // The flag is cleared before the error is published, so the error dialog never
                // appears while the flag still reads open.
                isDialogOpenState.value = false
                errorDialogEvent.value = ErrorModel(resultEvent)
            }
        }
    }

    fun onDisconnectKtagConfirm() {
        viewModelScope.launch {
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
            if (result == RemoveTagSuccess) {
                mainScreenAnalyticsInteractor.trackKtagDisconnected()
                // The flag is cleared here on success and at the end of the failure branch, so it
                // never stays set once a result arrives.
                isSoundProcessingState.value = false
            } else {
                val resultEvent: Pair<ErrorDialogType, OnConfirmAction> = when (result) {
                    KtagDeleted -> {
                        val source = GeneralAnalyticsInteractor.ErrorDialogSource.DisconnectKTag
                        mainScreenAnalyticsInteractor.trackErrorDialogShown(source)
                        Pair(NoInternetErrorType(), OnConfirmAction.DISCONNECT_KTAG)
                    }

                    KtagNotFound -> {
                        mainScreenAnalyticsInteractor.trackLostModeCannotDisconnectTagShown()
                        Pair(ActionProhibitedInLostModeErrorType(ActionType.KTAG_DISCONNECTION), OnConfirmAction.CLOSE)
                    }

                    else -> {
                        val source = GeneralAnalyticsInteractor.ErrorDialogSource.DisconnectKTag
                        mainScreenAnalyticsInteractor.trackUnknownErrorDialogShown(source)
                        Pair(SomethingWentWrongErrorType(), OnConfirmAction.DISCONNECT_KTAG)
                    }
                }

                isSoundProcessingState.value = false
                errorDialogEvent.value = ErrorModel(resultEvent)
            }
        }
    }

    // Breed name of the current pet, recomputed whenever the pet or the breed list changes
    val breed: Flow<String> by lazy {
        // flatMapLatest drops the breed-list subscription of the previous pet. A non-null
        // breedName wins. Otherwise breedId is looked up, so an id of 5 missing from the map, or a
        // null pet, gives "".
        petState
            .map { it?.petData }
            .flatMapLatest { petData ->
                petsInfoInteractor.breedNamesFlow
                    .map { breedNames ->
                        petData?.breedName ?: petData?.breedId?.let { breedNames[it] }.orEmpty()
                    }
                    .onEach { }
            }
    }

    /**
     * This either returns true or throws, and never returns false.
     */
    private suspend fun toggleProcessingJob(kTagId: Long): Boolean {
        val success = soundPlayingInteractor.toggleSound(kTagId, SoundPlayingSource.MiniProfile).await()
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
                // A null pet or null sound data passes this check, so the result is null rather
                // than a wait.
                it !is SoundDataEmpty
            }

    @Serializable
    enum class OnConfirmAction {
        DELETE_PROFILE,
        DISCONNECT_KTAG,
        CLOSE
    }

    private class FailedToTurnOffTheSoundException : Exception()
}
