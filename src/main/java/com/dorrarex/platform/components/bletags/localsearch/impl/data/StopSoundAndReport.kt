package com.dorrarex.platform.components.bletags.localsearch.impl.data

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import app.core.OwnerTag
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import app.core.connectToTag

internal suspend fun KtagSoundPlayingRepositoryImpl.stopSoundAndReport(ktag: OwnerTag, emitter: MutableSharedFlow<KtagSoundPlayingOperationState>) {
    // The connection attempt has a 30000 ms limit; the result tells whether the block ran.
    val success = ktagInteractor.connectToTag(ktag.address, ktag.key, ktag.suffix, 30000L) { connection ->
        Logger2.log("[BleLocalSearch]", "will send the signal to turn off the sound")
        // Passing null to playSound is the request that turns the sound off.
        connection.playSound(null)
    }
    Logger2.log("[BleLocalSearch]", "turned off sound: success = $success")
    // Both jobs are cancelled whether or not the connection succeeded.
    playJobs[ktag.tag]?.cancel()
    timeoutJobs[ktag.tag]?.cancel()
    // On failure the sound may still be playing, so FAIL is reported instead of SOUND_STOPPED.
    if (success) emitter.emit(KtagSoundPlayingOperationState.SOUND_STOPPED) else emitter.emit(KtagSoundPlayingOperationState.FAIL)
}
