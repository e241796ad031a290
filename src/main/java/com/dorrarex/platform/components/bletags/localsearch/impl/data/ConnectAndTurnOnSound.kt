package com.dorrarex.platform.components.bletags.localsearch.impl.data

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import app.core.OwnerTag
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.Logger2
import app.core.connectToTag

internal suspend fun KtagSoundPlayingRepositoryImpl.connectAndTurnOnSound(ktag: OwnerTag, emitter: MutableSharedFlow<KtagSoundPlayingOperationState>) {
    // The block runs only while connected; the result tells whether the connection succeeded
    val connected = ktagInteractor.connectToTag(ktag.address, ktag.key, ktag.suffix, 30000L) { connection ->
        Logger2.log("[BleLocalSearch]", "will send the signal to turn on the sound")
        connection.playContinuousSound()
        Logger2.log("[BleLocalSearch]", "sending the signal to turn on the sound")
        // SUCCESS is emitted from inside the block, so it reaches the emitter while the connection
        // is still open.
        emitter.emit(KtagSoundPlayingOperationState.SUCCESS)
    }

    if (!connected) {
        Logger2.log("[BleLocalSearch]", "failed to connect to the tag")
        // The timer that playSound started is cancelled, so no SOUND_STOPPED follows FAIL.
        timeoutJobs[ktag.tag]?.cancel()
        emitter.emit(KtagSoundPlayingOperationState.FAIL)
    } else {
        // After a successful connection the timeout starts again, replacing the one playSound
        // started; a failed one has cancelled it and emitted FAIL.
        startTimeoutCancellationJob(ktag.tag, emitter)
    }
}
