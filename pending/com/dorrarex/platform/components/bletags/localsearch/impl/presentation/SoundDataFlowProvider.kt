package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.Ktag
import app.core.SoundData
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.KtagSoundPlayingInteractorImpl
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Sound data of the currently selected tag, looked up by its MAC address.
private fun HncViewModel.soundDataFlowProvider(): () -> StateFlow<SoundData> = {
    val mac = (tag!! as Ktag).mac
    (soundPlayingInteractor as KtagSoundPlayingInteractorImpl).observeSoundData(mac).asStateFlow()
}
