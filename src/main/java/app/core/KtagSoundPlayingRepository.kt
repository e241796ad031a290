package app.core

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Plays and stops a tag's continuous sound (KtagSoundPlayingRepositoryImpl): each call answers with
 * the flow of the operation's states (success or failure, then the sound's end).
 */
interface KtagSoundPlayingRepository {
    fun playSound(ktag: OwnerTag): MutableSharedFlow<KtagSoundPlayingOperationState>

    fun stopSound(ktag: OwnerTag): MutableSharedFlow<KtagSoundPlayingOperationState>
}
