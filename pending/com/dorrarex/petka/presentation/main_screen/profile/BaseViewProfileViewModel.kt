package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.core.BaseViewModel
import app.core.FeatureRequirementsInteractor
import app.core.FeatureRequirementsScenarioFactory
import app.core.KtagsInfoInteractor
import app.core.LocalSearchAnalyticsInteractor
import app.core.Pet
import app.core.PetData
import app.core.PetsInfoInteractor
import app.core.SharingPolicies
import app.core.SoundPlayingInteractor
import app.core.UserAttentionInteractor

abstract class BaseViewProfileViewModel(
    pet: PetData,
    petsInfoInteractor: PetsInfoInteractor,
    ktagsInfoInteractor: KtagsInfoInteractor,
    soundPlayingInteractor: SoundPlayingInteractor,
    featureRequirementsScenarioFactory: FeatureRequirementsScenarioFactory,
    featureRequirementsInteractor: FeatureRequirementsInteractor,
    userAttentionInteractor: UserAttentionInteractor,
    localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor,
) : BaseViewModel() {
    val ktagsInfoInteractor: KtagsInfoInteractor = ktagsInfoInteractor
    val soundPlayingInteractor: SoundPlayingInteractor = soundPlayingInteractor
    val featureRequirementsScenarioFactory: FeatureRequirementsScenarioFactory = featureRequirementsScenarioFactory
    val featureRequirementsInteractor: FeatureRequirementsInteractor = featureRequirementsInteractor
    val userAttentionInteractor: UserAttentionInteractor = userAttentionInteractor
    val localSearchAnalyticsInteractor: LocalSearchAnalyticsInteractor = localSearchAnalyticsInteractor

    /**
     * Null results from getPetById are dropped, so the state keeps its last Pet. When the pet data
     * changes, flatMapLatest cancels observation of the previous tag.
     */
    val petState: StateFlow<Pet> = petsInfoInteractor.getPetById(pet.id)
        .filterNotNull()
        .flatMapLatest { petData ->
            val kTagId = petData.kTagId
            if (kTagId == null) {
                // Without a tag there is nothing to observe, so a single Pet with
                // SoundDataUnavailable is emitted.
                flowOf(Pet(petData, SoundDataUnavailable, true))
            } else {
                flow {
                    // Each sound state of the tag reaches this flow's collector wrapped with the
                    // petData current at that moment.
                    soundPlayingInteractor.observeKtagState(kTagId).collect(PetSoundFlowCollector(this, petData))
                }
            }
        }
        .stateIn(
            scope = scope,
            started = SharingPolicies.defaultStarted,
            initialValue = Pet(
                petData = pet,
                petSoundState = pet.kTagId.let { kTagId ->
                    if (kTagId == null) {
                        SoundDataUnavailable
                    } else {
                        // The tag's current sound state is read here, so the first Pet already
                        // carries it before collection starts.
                        soundPlayingInteractor.observeKtagState(kTagId).value
                    }
                },
                isProcessingSound = true,
            ),
        )

    fun onOpenSearch() {
        // Search needs a tag. Without one, or without pet data, the call does nothing.
        val currentPet = petState.value?.takeIf {
            it.petData?.kTagId != null
        } ?: return

        // The action runs in the view model's scope.
        scope.launch {
            onOpenSearchAction(currentPet)
        }
    }
}
