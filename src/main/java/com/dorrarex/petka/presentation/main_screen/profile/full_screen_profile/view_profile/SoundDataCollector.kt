/*
 * Adapts a collector of SoundData into a collector of PetWithSoundData by forwarding only each
 * value's soundData.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.PetWithSoundData
import app.core.SoundData
import kotlinx.coroutines.flow.FlowCollector

class SoundDataCollector(private val delegate: FlowCollector<SoundData?>) :
    FlowCollector<PetWithSoundData?> {

    override suspend fun emit(value: PetWithSoundData?) {
        // A null value, or one whose soundData is null, forwards null.
        delegate.emit(value?.soundData)
    }
}
