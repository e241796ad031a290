/*
 * Reloads the pet by params.pet.id and closes context2.navigator once that pet has a kTagId.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl

internal suspend fun MainScreenKTagConnectionComponentScreen.checkPetHasKTag() {
    val pet = ((petsInfoInteractor as PetsInfoInteractorImpl).repository as PetsInfoRepositoryImpl)
        .getPetWithId(params.pet.id)

    // A missing pet or a null kTagId leaves the screen open.
    if (pet?.kTagId != null) {
        context2.navigator.close()
    }
}
