package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.AgreementFlowAdapter
import app.core.CreatedPetData
import kotlinx.coroutines.flow.FlowCollector
import app.core.ViewPublicProfileViewModel
import app.core.emitAll
import app.core.onEach

// Body of the flatMapLatest transform: re-emits the breed names flow for the given pet.
internal suspend fun ViewPublicProfileViewModel.collectPetBreeds(collector: FlowCollector<String>, pet: CreatedPetData) {
    val breedNames = AgreementFlowAdapter(petsInfoInteractor.breedNamesFlow, this, pet, 6)
    // The onEach action is empty, so each breed name is passed on unchanged.
    emitAll(collector, onEach({ _: String -> }, breedNames))
}
