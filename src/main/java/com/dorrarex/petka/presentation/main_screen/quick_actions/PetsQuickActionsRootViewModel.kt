/*
 * Builds the quick-actions state for the main screen. All pets are combined with the selected pet
 * and with each pet's tag sound state into one list, and init publishes that list into state after
 * tracking the initial pet count. A separate flow gives the selected tag's geo description. The
 * view reads state and selectedPetStatusFlow and changes the selection through
 * selectedPetInteractor.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.KtagGeoDescription
import app.core.LocationInfoInteractor
import app.core.PetWithSoundData
import app.core.PetsInfoInteractor
import app.core.SelectedPetInteractor
import app.core.SoundPlayingInteractor
import app.core.ViewModelBase
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PetsQuickActionsRootViewModel @Inject constructor(
    private val petsInteractor: PetsInfoInteractor,
    val analyticsInteractor: MainScreenAnalyticsInteractor,
    val selectedPetInteractor: SelectedPetInteractor,
    val soundPlayingInteractor: SoundPlayingInteractor,
    private val locationInfoInteractor: LocationInfoInteractor,
) : ViewModelBase() {

    /**
     * Starts as Loading. The init block replaces it with Data once the combined pet list first
     * emits.
     */
    val state: MutableStateFlow<QuickActionsState> = MutableStateFlow(QuickActionsState.Loading)

    /** The pet chosen in the quick actions. */
    val selectedPetFlow = selectedPetInteractor.selectedPet

    /**
     * Rebuilt whenever the pet list or the selection changes. flatMapLatest drops the previous
     * per-pet sound subscriptions, so only the current list is observed.
     */
    private val petsWithSoundListFlow = combine(
        petsInteractor.getAllPets(),
        selectedPetInteractor.selectedPet,
    ) { pets, selectedPet ->
        val flows = pets.map { pet ->
            val ktagId = pet.kTagId
            val soundState = if (ktagId != null) {
                soundPlayingInteractor.observeKtagState(ktagId)
            } else {
                // A pet with no tag gets a constant unavailable sound state, so it still appears
                // in the list.
                flowOf(SoundDataUnavailable)
            }

            soundState.map { state ->
                PetWithSoundData(
                    petData = pet,
                    soundData = state,
                    isSelected = pet.id == selectedPet?.id,
                )
            }
        }

        // combine never emits for an empty flow list, so the empty list is emitted directly
        if (flows.isEmpty()) flowOf(emptyList<PetWithSoundData>())
        else combine(flows) { it.toList() }
    }.flatMapLatest { it }

    /**
     * Follows the selected tag: switching tags drops the old description stream, and no tag gives
     * null. Eagerly starts at once with null as the value until one arrives. The line's place is
     * the tag's last one that the location interactor keeps.
     */
    val selectedPetStatusFlow = selectedPetInteractor.selectedKtag
        .flatMapLatest { ktag ->
            if (ktag != null) {
                // places is indexed by tag, so a tag with no entry there gives a null place in the
                // description.
                combine(locationInfoInteractor.observeKtagGeoDescription(ktag), locationInfoInteractor.ktagStatesFlow, locationInfoInteractor.observeKtagProximity(ktag)) { status, places, near ->
                    KtagGeoDescription(status, near, places[ktag])
                }
            } else {
                flowOf(null)
            }
        }
        .stateIn(scope, SharingStarted.Eagerly, null)

    init {
        scope.launch {
            // first() waits for one list and then cancels. The collection below subscribes again,
            // so three pets in the first list are tracked as a count of 3.
            val initialPetsCount = petsWithSoundListFlow.first().size
            analyticsInteractor.trackMainScreenView(initialPetsCount)

            petsWithSoundListFlow.collectLatest { petsWithSound ->
                state.value = QuickActionsState.Data(
                    petsList = petsWithSound
                )
            }
        }
    }
}
