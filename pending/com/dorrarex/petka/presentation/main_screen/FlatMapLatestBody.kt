/*
 * Turns a nullable id into ErrorModel values emitted into the given collector. A null id emits one
 * ErrorModel with a null message. Otherwise the id is looked up in the ktagsById snapshot, and the
 * sound data error flow for that entry's localSearchGid is filtered to errors and mapped to their
 * messages.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.ErrorModel
import com.dorrarex.petka.domain.sound_playing.SoundPlayingInteractorImpl
import com.dorrarex.platform.components.bletags.localsearch.impl.domain.KtagSoundPlayingInteractorImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun MainScreenViewModel.flatMapLatestBody(
    collector: FlowCollector<ErrorModel>,
    it: Long?,
) {
    collector.emitAll(
        if (it == null) {
            flowOf(ErrorModel(null))
        } else {
            val soundPlaying = soundPlayingInteractor as SoundPlayingInteractorImpl
            // An id missing from the current ktagsById map falls through to an empty flow, so
            // nothing is emitted for it.
            soundPlaying.ktagsById.value[it]
                ?.let { ktagInfo ->
                    (soundPlaying.ktagSoundPlayingInteractor as KtagSoundPlayingInteractorImpl)
                        .getSoundDataErrorFlow(ktagInfo.localSearchGid)
                        .filter { it.isError }
                        .map { ErrorModel(it.errorMessage) }
                }
                ?: flowOf()
        }
    )
}
