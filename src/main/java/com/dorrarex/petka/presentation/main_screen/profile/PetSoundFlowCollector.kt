package com.dorrarex.petka.presentation.main_screen.profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.CreatedPetData
import app.core.PetWithSoundData
import app.core.SoundData

// Wraps every sound state of the pet's tag into a PetWithSoundData and passes it on.
class PetSoundFlowCollector(
    private val upstream: FlowCollector<PetWithSoundData>,
    private val pet: CreatedPetData,
) : FlowCollector<SoundData> {
    /**
     * Every emitted PetWithSoundData has isSelected = true, whatever the sound state.
     */
    override suspend fun emit(value: SoundData) {
        upstream.emit(
            PetWithSoundData(
                petData = pet,
                soundData = value,
                isSelected = true,
            )
        )
    }
}
