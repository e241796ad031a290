package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.AnalyticsTracker3
import app.core.CoreUiUtils
import app.core.ErrorModel
import app.core.FeatureRequirementsInteractor
import app.core.KtagsProximityObserver
import app.core.LocalSearchAnalytics
import app.core.Marker
import app.core.NavigationViewModel
import app.core.OwnerContactInfoInteractor
import app.core.OwnerContactInfoInteractorImpl
import app.core.PermissionRequirementsFactoryContract
import app.core.PetsInfoInteractor
import app.core.UserAttentionInteractor
import kotlinx.coroutines.launch

internal class LostModeTurningOnViewModel(
    private val petId: String,
    private val petsInfoInteractor: PetsInfoInteractor,
    private val ktagsInfoInteractor: Marker,
    private val proximityObserver: KtagsProximityObserver,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val featureRequirementsInteractor: FeatureRequirementsInteractor,
    private val userAttentionInteractor: UserAttentionInteractor,
    private val localSearchAnalyticsInteractor: LocalSearchAnalytics,
    private val mainScreenAnalyticsInteractor: AnalyticsTracker3,
    ownerContactInfoInteractor: OwnerContactInfoInteractor
) : NavigationViewModel() {

    /**
     * Computed once when the view model is created, so editing the owner contact afterwards does
     * not change this flag until a new instance is built.
     */
    val isOwnerContactMissing = CoreUiUtils.stateFlowOf(
        !OwnerContactInfoInteractorImpl.isFilled(
            (ownerContactInfoInteractor as OwnerContactInfoInteractorImpl)
                .ownerInfoRepository
                .getOwnerInfo()
        )
    )

    val isTurningOn = CoreUiUtils.stateFlowOf(false)

    val turnOnState = CoreUiUtils.stateFlowOf(
        ErrorModel(null)
    )

    val turnOnErrorState = CoreUiUtils.stateFlowOf(
        ErrorModel(null)
    )

    fun turnOnLostMode() {
        // Clears the result of any earlier attempt so a repeated tap starts from an empty state.
        turnOnState.value = ErrorModel(null)
        // Set before the coroutine starts so the UI can show progress at once.
        isTurningOn.value = true
        scope.launch {
        }
    }

}
