/*
 * Exposes a lost pet's name, breed and photo as flows for the quick-actions widget, all derived
 * from petStateFlow, which starts from the constructor's lostPetData. Name and photo are held as
 * states on the main dispatcher. Breed joins the current pet data with the breed catalog from
 * petsInfoInteractor.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import app.core.ActionCallback
import app.core.AppDispatchers
import app.core.CreatedPetData
import app.core.PetsInfoInteractor
import app.core.PublicProfilePetData
import app.core.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import app.core.transformState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class PublicProfileForLostPetQuickActionsViewModel(
    private val publicProfilePetData: PublicProfilePetData,
    private val lostModeInteractor: ActionCallback,
    private val petsInfoInteractor: PetsInfoInteractor
) : ViewModelBase() {

    val petStateFlow = MutableStateFlow(publicProfilePetData.lostPetData)

    val petNameState = petStateFlow
        .map { it.petData.name }
        .stateIn(publicProfilePetData.lostPetData.petData.name, AppDispatchers.main)

    val breed: Flow<String?>
        get() = petStateFlow
            .map { it.petData }
            .flatMapLatest { petInfo ->
                petsInfoInteractor.observeAllBreeds().map { resolveBreed(petInfo, it) }
            }

    val petPhotoUri = petStateFlow
        .transformState(scope = coroutineScope, flowDispatcher = AppDispatchers.main) {
            it.petData.photoUri
        }

    // A breed id of 0 means the breed was entered as free text.
    fun resolveBreed(
        petInfo: CreatedPetData?,
        breedsById: Map<String, Map<Int, String>>
    ) = when {
        petInfo == null || petInfo.kind == null -> null
        // For example, breedId 0 returns customBreed, while breedId 5 looks up breedsById[kind][5]
        // and gives null if either key is missing.
        petInfo.breedId == 0 -> petInfo.customBreed
        else -> breedsById[petInfo.kind]?.get(petInfo.breedId)
    }
}
