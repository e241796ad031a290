/*
 * Turns a possibly null pet into a flow of its sound state and passes every value of that flow on
 * to the given collector. With no pet it emits null. A pet with no tag gets a fixed entry. A
 * tagged pet follows the tag state observed through the view model's sound interactor.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import com.dorrarex.petka.domain.sound_playing.SoundPlayingInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import app.core.CoreUiUtils
import app.core.CreatedPetData
import app.core.FlowOperators
import app.core.PetWithSoundData
import app.core.SoundMappedFlow
import kotlinx.coroutines.flow.FlowCollector

class BaseViewProfileViewModelFlatMapLatest(
    private val viewModel: BaseViewProfileViewModel
) : suspend (FlowCollector, CreatedPetData?) -> Unit {

    override suspend fun invoke(collector: FlowCollector, pet: CreatedPetData?) {
        val hasSoundFlow = if (pet == null) {
            CoreUiUtils.stateFlowOf(null)
        } else {
            val kTagId = pet.kTagId
            // A pet without a tag id cannot be observed, so it gets a constant flow that marks
            // sound as unavailable, with the flag set to true.
            if (kTagId == null) {
                CoreUiUtils.stateFlowOf(
                    PetWithSoundData(
                        pet,
                        SoundDataUnavailable,
                        true
                    )
                )
            } else {
                SoundMappedFlow(
                    (viewModel.soundPlayingInteractor as SoundPlayingInteractorImpl).observeKtagState(kTagId),
                    pet,
                    1
                )
            }
        }

        FlowOperators.emitAll(collector, hasSoundFlow)
    }
}
