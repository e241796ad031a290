/*
 * Drives the screen that turns on lost mode for the pet with the given id. On creation it checks
 * once whether the owner's contact info is filled. It also starts a coroutine that waits for the
 * pet's tag to be heard nearby and then publishes that tag, so the screen can offer a nearby
 * search that searchPet opens. turnOnLostMode clears the previous error and raises the progress
 * flag, then asks for the pet to be saved as lost. On success it moves to the done screen, and on
 * failure it fills turnOnState with the error.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.ErrorModel
import app.core.FeatureRequirementsInteractor
import app.core.KtagsProximityObserver
import app.core.LocalSearchAnalytics
import app.core.KtagsInfoInteractor
import app.core.Ktag
import app.core.FindNearbyMode
import app.core.LocalSearchScreen
import kotlinx.coroutines.flow.firstOrNull
import app.core.NavigationViewModel
import app.core.OwnerContactInfoInteractor
import app.core.OwnerContactInfoInteractorImpl
import app.core.PermissionRequirementsFactoryContract
import app.core.PetsInfoInteractor
import app.core.LostModeTurningOnError
import app.core.PetLostGenericError
import app.core.PetLostNoNetwork
import app.core.PetLostStatusUpdated
import app.core.PetLostUnauthorized
import app.core.UserAttentionInteractor
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.shared.ErrorDialogSource
import com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.done.LostModeTurningOnDoneComponentScreenParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class LostModeTurningOnViewModel(
    private val petId: String,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    private val proximityObserver: KtagsProximityObserver,
    val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    val featureRequirementsInteractor: FeatureRequirementsInteractor,
    val userAttentionInteractor: UserAttentionInteractor,
    val localSearchAnalyticsInteractor: LocalSearchAnalytics,
    val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    ownerContactInfoInteractor: OwnerContactInfoInteractor
) : NavigationViewModel() {

    /**
     * Read once when the view model is created, and nothing here updates it later; true means the
     * stored contact info is not filled.
     */
    val isOwnerContactMissing = MutableStateFlow(
        !OwnerContactInfoInteractorImpl.isFilled(
            (ownerContactInfoInteractor as OwnerContactInfoInteractorImpl)
                .repository
                .readOwnerContactInfo()
        )
    )

    /**
     * Raised at the start of turnOnLostMode and cleared on every path out of its coroutine.
     */
    val isTurningOn = MutableStateFlow(false)

    /**
     * A null error means no failure; each new attempt resets it before starting, so an old error
     * dialog does not linger while the retry runs.
     */
    val turnOnState = MutableStateFlow(
        ErrorModel<LostModeTurningOnError>(null)
    )

    val turnOnErrorState = MutableStateFlow(
        ErrorModel<LostModeTurningOnError>(null)
    )

    /**
     * The pet's tag heard near this phone while lost mode is about to be turned on: its error is
     * the tag, and the screen's "pet nearby" dialog offers to search for it (ClosePetEventEffect).
     */
    val shouldShowDialogAboutClosePetEvent = MutableStateFlow(ErrorModel<Ktag>(null))

    init {
        // firstOrNull { it } suspends until the observer first reports the tag as near, and yields
        // null if the flow ends without ever doing so.
        scope.launch {
            // A pet without a tag, a tag this phone does not know, or one never heard raises nothing.
            val ktagId = petsInfoInteractor.getPetWithId(petId)?.kTagId ?: return@launch
            val ktag = ktagsInfoInteractor.fetchKtag(ktagId) ?: return@launch
            proximityObserver.observeIsKtagNear(ktag.mac).firstOrNull { it } ?: return@launch
            shouldShowDialogAboutClosePetEvent.value = ErrorModel(ktag)
        }
    }

    /** The hot-and-cold search for the pet's tag that was heard nearby. */
    suspend fun searchPet() {
        // Does nothing until the init coroutine has stored a tag, so the search is reachable only
        // after the tag was heard.
        val ktag = shouldShowDialogAboutClosePetEvent.value.error ?: return
        // The pet is fetched again here for the name shown on the search screen.
        val pet = petsInfoInteractor.getPetWithId(petId) ?: return
        sendNavigation(LocalSearchScreen(pet.name, FindNearbyMode(ktag)), null)
    }

    fun turnOnLostMode() {
        turnOnState.value = ErrorModel(null)
        isTurningOn.value = true
        scope.launch {
            // If the pet can't be found, the update is never sent and the generic error is shown
            // instead.
            val pet = petsInfoInteractor.getPetWithId(petId) ?: run {
                isTurningOn.value = false
                turnOnState.value = ErrorModel(error = LostModeTurningOnError.SomethingWrong)
                return@launch
            }
            // Sends a copy with isLost set to true, and the outcome is one of the four results
            // matched below.
            val result = petsInfoInteractor.updatePetLostStatus(
                pet = pet.copy(isLost = true),
            )
            // The progress flag drops before any branch, as when lost mode is turned off.
            isTurningOn.value = false
            when (result) {
                // On success turnOnState stays cleared; analytics is recorded before navigating to
                // the done screen.
                PetLostStatusUpdated -> {
                    mainScreenAnalyticsInteractor.trackLostModeTurnedOn(pet)
                    sendNavigation(LostModeTurningOnDoneComponentScreenParams, null)
                }

                PetLostNoNetwork -> {
                    mainScreenAnalyticsInteractor.reportNoInternetError(ErrorDialogSource.EnableLostMode)
                    turnOnState.value = ErrorModel(error = LostModeTurningOnError.NoInternet)
                }

                // Unauthorized and generic failures look the same to the user: both map to
                // SomethingWrong.
                PetLostUnauthorized, PetLostGenericError -> {
                    mainScreenAnalyticsInteractor.reportSomethingWrongError(ErrorDialogSource.EnableLostMode)
                    turnOnState.value = ErrorModel(error = LostModeTurningOnError.SomethingWrong)
                }
            }
        }
    }

}
