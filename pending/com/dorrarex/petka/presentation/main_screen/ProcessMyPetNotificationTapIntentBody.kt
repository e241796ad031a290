/*
 * Handles a tap on a notification about the user's own pet by looking it up by the intent's id,
 * saving it as selected and forcing a location refresh.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.PetNotificationTapIntent
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl

private suspend fun MainScreenViewModel.processMyPetNotificationTapIntentBody(intent: PetNotificationTapIntent) {
    val selectedPet = intent.petId

    val petId = selectedPet!!

    val pet = ((petsInfoInteractor as PetsInfoInteractorImpl).petsInfoRepository as PetsInfoRepositoryImpl)
        .getPetWithId(petId)
    // An id with no stored pet leaves the selection and location untouched.
    if (pet != null) {
        (selectedPetInteractor as SelectedPetInteractorImpl).selectedPetIdStore.save(pet.id)
        forceUpdateUserGeo()
    }
}
