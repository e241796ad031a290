package app.core

import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Plays and stops the sound of the user's tags (SoundPlayingInteractorImpl). */
interface SoundPlayingInteractor {
    /** The sound state of the tag [ktagId]. */
    fun observeKtagState(ktagId: Long): StateFlow<SoundData>

    /** Turns the tag's sound on or off; completes with whether the tag did it. */
    fun toggleSound(ktagId: Long, source: SoundPlayingSource): Deferred<Boolean>

    /** Whether any tag is playing its sound. */
    val isSoundPlaying: Flow<Boolean>
}
