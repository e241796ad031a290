/*
 * Passes only the pet part of each emitted PetWithSoundData on to the upstream collector, and
 * passes a null value on as null.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.CreatedPetData
import app.core.PetWithSoundData

class PetCollector(
    val upstream: FlowCollector<CreatedPetData?>
) : FlowCollector<PetWithSoundData?> {

    override suspend fun emit(value: PetWithSoundData?) {
        upstream.emit(value?.pet)
    }
}
