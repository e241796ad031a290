/*
 * Toggles sound on the current pet's tag, marked with the mini-profile source. When kTagId is
 * null, return exits before toggleSound is called.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource

class SoundToggleAction(
    private val screen: MiniProfileComponentScreen,
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.soundPlayingInteractor.toggleSound(
            ktagId = screen.viewModel.petState.value.petData.kTagId ?: return,
            source = SoundPlayingSource.MiniProfile
        )
    }
}
