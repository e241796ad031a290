package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off

import app.core.ErrorModel
import app.core.InfoUpdateResult
import app.core.LostModeTurningOffError
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import app.core.NavigationViewModel
import app.core.PetsInfoInteractor
import com.dorrarex.petka.domain.analytics.shared.GeneralAnalyticsInteractor.ErrorDialogSource
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LostModeTurningOffViewModel(
    private val petsInfoInteractor: PetsInfoInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val petId: String
) : NavigationViewModel() {

    /**
     * Flag shows if view model is in the progress.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Error state for user to see.
     */
    val errorState = MutableStateFlow(ErrorModel(null))

    /**
     * Turns off lost mode for [petId].
     */
    fun turnOffLostMode() {
        // Clears the previous error first, so a repeated attempt starts with no error and any new
        // failure shows up as a fresh state.
        errorState.value = ErrorModel(null)
        isLoading.value = true
        scope.launch {
            val pet = petsInfoInteractor.getPetWithId(petId) ?: return@launch
            val result = petsInfoInteractor.updatePetLostStatus(
                pet = pet.copy(isLost = false),
            )
            // The progress flag drops before any branch, so the progress dialog is gone before
            // navigating or showing an error.
            isLoading.value = false
            when (result) {
                InfoUpdateResult.Updated -> {
                    // Only a successful update is tracked and moves to the done screen.
                    mainScreenAnalyticsInteractor.trackLostModeTurnedOff(pet)
                    sendNavigation(LostModeTurningOffDoneScreenParams, null)
                }

                InfoUpdateResult.NoInternetConnection -> {
                    mainScreenAnalyticsInteractor.trackNoInternetErrorDialogShown(ErrorDialogSource.DisableLostMode)
                    errorState.value = ErrorModel(error = LostModeTurningOffError.NoInternet)
                }

                // Limit and server failures share the generic error and its analytics event.
                InfoUpdateResult.LimitExceeded, InfoUpdateResult.InternalServerError -> {
                    mainScreenAnalyticsInteractor.trackSomethingWrongErrorDialogShown(ErrorDialogSource.DisableLostMode)
                    errorState.value = ErrorModel(error = LostModeTurningOffError.SomethingWrong)
                }
            }
        }
    }
}
