package com.dorrarex.petka.presentation.main_screen.profile

import kotlinx.coroutines.flow.FlowCollector
import app.core.Pet
import app.core.PetData
import app.core.SoundData

// Wraps every sound state of the pet's tag into a Pet and passes it on.
class PetSoundFlowCollector(
    private val upstream: FlowCollector<Pet>,
    private val pet: PetData,
) : FlowCollector<SoundData> {
    /**
     * Every emitted Pet has isProcessingSound = true, whatever the sound state.
     */
    override suspend fun emit(value: SoundData) {
        upstream.emit(
            Pet(
                petData = pet,
                petSoundState = value,
                isProcessingSound = true,
            )
        )
    }
}
