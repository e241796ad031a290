/*
 * Runs the turn-off request for one pet and exposes its progress as two state flows, which the
 * component screen collects. turnOffLostMode clears the error and raises isLoading. Then, in
 * scope, it loads the pet by id, sends a copy with isLost set to false, and maps the result.
 * Success tracks analytics and navigates to the done screen, while failures set a
 * LostModeTurningOffError. isLoading is lowered before each outcome is published.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off

import app.core.ErrorModel
import app.core.PetLostGenericError
import app.core.PetLostNoNetwork
import app.core.PetLostStatusUpdated
import app.core.PetLostUnauthorized
import app.core.LostModeTurningOffError
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import app.core.NavigationViewModel
import app.core.PetsInfoInteractor
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done.LostModeTurningOffDoneComponentScreenParams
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
    val errorState = MutableStateFlow(ErrorModel<LostModeTurningOffError>(null))

    /**
     * Turns off lost mode for [petId].
     */
    fun turnOffLostMode() {
        // Clearing the error first means an earlier error does not linger while the new request
        // runs.
        errorState.value = ErrorModel(null)
        isLoading.value = true
        scope.launch {
            // If no pet has this id, the request ends with SomethingWrong and sends no analytics
            // event, unlike the server failures below.
            val pet = petsInfoInteractor.getPetWithId(petId) ?: run {
                isLoading.value = false
                errorState.value = ErrorModel(error = LostModeTurningOffError.SomethingWrong)
                return@launch
            }
            // Only isLost changes in the copy, and every other field is sent as it was loaded.
            val result = petsInfoInteractor.updatePetLostStatus(
                pet = pet.copy(isLost = false),
            )
            // isLoading is lowered before the when, so the progress dialog is gone before
            // navigation or the error dialog.
            isLoading.value = false
            when (result) {
                PetLostStatusUpdated -> {
                    mainScreenAnalyticsInteractor.trackLostModeTurnedOff(pet)
                    sendNavigation(LostModeTurningOffDoneComponentScreenParams, null)
                }

                PetLostNoNetwork -> {
                    mainScreenAnalyticsInteractor.reportNoInternetError(ErrorDialogSource.DisableLostMode)
                    errorState.value = ErrorModel(error = LostModeTurningOffError.NoInternet)
                }

                // Refused and server failures share the generic error and its analytics event.
                PetLostUnauthorized, PetLostGenericError -> {
                    mainScreenAnalyticsInteractor.reportSomethingWrongError(ErrorDialogSource.DisableLostMode)
                    errorState.value = ErrorModel(error = LostModeTurningOffError.SomethingWrong)
                }
            }
        }
    }
}
