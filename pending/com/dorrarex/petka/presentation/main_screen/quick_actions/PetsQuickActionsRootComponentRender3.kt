/*
 * Plays the sound for the selected pet's tag with the MainScreen source, and does nothing while no
 * pet is selected.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import com.dorrarex.petka.domain.sound_playing.SoundPlayingInteractorImpl
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource

private class PetsQuickActionsRootComponentRender3(

    private val view: PetsQuickActionsRootComponent

) : Function0<Unit> {

    override fun invoke() {
        val viewModel = view.viewModel
        val pet = viewModel.selectedPetFlow.flow.value
        if (pet != null) {
            // A selected pet must have a tagId, because the !! throws on null.
            val tagId: Long = pet.tagId!!
            val source = SoundPlayingSource.MainScreen
            (viewModel.soundPlayingInteractor as SoundPlayingInteractorImpl).playSound(tagId, source)
        }
    }

}
