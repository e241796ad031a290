/*
 * Tracks which pet is selected and exposes that pet, its tag and whether the tag is near, each as
 * a flow. A mutable id is combined with the pets list to pick the pet, whose kTagId then picks the
 * tag. The nearness flow switches to the proximity stream for the current tag. A collector started
 * at construction keeps the stored id pointing at an existing pet.
 */
package com.dorrarex.petka.domain.selected_pet

import app.core.Ktag
import app.core.KtagsInfoInteractor
import app.core.KtagsProximityObserver
import app.core.CreatedPetData
import app.core.PetsInfoInteractor
import app.core.SelectedPetInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SelectedPetInteractorImpl(
    applicationScope: CoroutineScope,
    private val petsInfoInteractor: PetsInfoInteractor,
    ktagsInfoInteractor: KtagsInfoInteractor,
    ktagsProximityObserver: KtagsProximityObserver

) : SelectedPetInteractor {

    override val selectedPetState: MutableStateFlow<String?> = MutableStateFlow(null)

    override val selectedPet: StateFlow<CreatedPetData?> = combine(selectedPetState, petsInfoInteractor.getAllPets()) { id, pets ->
        if (id == null || pets.isEmpty()) return@combine null

        // An id absent from the list falls back to the first pet, e.g. id "b" with pets [a, c]
        // gives a, until the init collector rewrites the id.
        pets.find { it.id == id } ?: pets.first()
    }
        .stateIn(applicationScope, SharingStarted.Eagerly, null)

    override val selectedKtag: StateFlow<Ktag?> =
        combine(selectedPet, ktagsInfoInteractor.observeKtags()) { pet, ktags ->
            if (pet == null) return@combine null
            ktags.find { it.id == pet.kTagId }
        }
            .stateIn(applicationScope, SharingStarted.Eagerly, null)

    override val isSelectedKtagNear: Flow<Boolean> =
        combine(selectedPet, ktagsInfoInteractor.observeKtags()) { pet, ktags ->
            if (pet == null) return@combine null
            ktags.find { it.id == pet.kTagId }
        }.flatMapLatest {
            if (it == null) {
                flowOf(false)
            } else {
                // This flow is not shared through stateIn, so each collector of it opens its own
                // proximity subscription.
                flow<Boolean> { ktagsProximityObserver.ownKtagsProximityFlow.collect(SelectedKtagNearCollector(this, it)) }
            }
        }

    init {
        // Keeps the selected pet valid whenever the pets list changes.
        applicationScope.launch {
            petsInfoInteractor.getAllPets().collect {
                if (it.isEmpty()) {
                    // An empty list clears the selection, which also makes selectedPet null.
                    selectedPetState.value = null
                    return@collect
                }

                if (selectedPetState.value != null) {
                    val petsIds = it.map { it.id }
                    // A stored id that vanished from the list is replaced with the first pet's id,
                    // while a still-valid id is left alone.
                    if (selectedPetState.value !in petsIds) {
                        selectedPetState.value = it.first().id
                    }
                    return@collect
                }

                selectedPetState.value = it.first().id
            }
        }
    }
}
