/*
 * Builds a live list pairing each pet with its sound state and a flag marking the selected pet,
 * and writes each new list into a private state that starts as loading. A change in the pets or
 * the selected pet rebuilds one sound flow per pet, and those flows are merged into one list.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.LazyProvider
import app.core.MainScreenAnalyticsInteractor
import app.core.PetWithSoundData
import app.core.PetsInfoInteractor
import app.core.PetsResponse
import app.core.PlaceholderHandler
import app.core.QuickActionsState
import app.core.SoundPlayingProvider
import app.core.ViewModelBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PetsQuickActionsRootViewModel(
    petsInfoInteractor: PetsInfoInteractor,
    private val mainScreenAnalyticsInteractor: MainScreenAnalyticsInteractor,
    private val selectedPetInteractor: PlaceholderHandler,
    private val soundPlayingInteractor: SoundPlayingProvider,
    private val locationInfoInteractor: LazyProvider
) : ViewModelBase() {

    private val state: MutableStateFlow<QuickActionsState> =
        MutableStateFlow(QuickActionsLoadingState)

    /**
     * flatMapLatest drops the previous merge whenever the pets or the selection change. Zero pets
     * gives an explicit empty list, since combine over no flows emits nothing.
     */
    val petsWithSoundListFlow: Flow<List<PetWithSoundData>> =
        combine(petsInfoInteractor.allPets(), selectedPetInteractor.state) { pets, selectedPet ->
            pets.map { pet ->
                soundPlayingInteractor.soundState(pet).map { soundData ->
                    PetWithSoundData(
                        pet = pet,
                        soundData = soundData,
                        isCurrent = pet == selectedPet
                    )
                }
            }
        }
            .flatMapLatest { petFlows ->
                if (petFlows.isEmpty()) flowOf(emptyList<PetWithSoundData>())
                else combine(petFlows) { it.toList() }
            }

    /**
     * This block must come after petsWithSoundListFlow, because property initializers and init
     * blocks run in source order, so the flow is already built here.
     */
    init {
        scope.launch {
            petsWithSoundListFlow.collect { pets ->
                state.value = PetsResponse(pets)
            }
        }
    }

    private val selectedPetFlow = selectedPetInteractor.state

    private val selectedPetStatusFlow = selectedPetInteractor.ktagState
}
