/*
 * Starts and stops a tag's sound by launching coroutines on an IO scope. Each call gets a new
 * shared flow, and the launched coroutines report KtagSoundPlayingOperationState values on it.
 * Jobs are kept per tag string in three maps. Each play or stop first cancels that tag's earlier
 * jobs, all while holding the instance lock.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.data

import app.core.KtagInteractor
import app.core.KtagSoundPlayingRepository
import app.core.Logger2
import app.core.OwnerTag
import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class KtagSoundPlayingRepositoryImpl(
    internal val ktagInteractor: KtagInteractor
) : KtagSoundPlayingRepository {

    /**
     * SupervisorJob stops one failed coroutine from cancelling the rest of the scope, and the
     * empty handler swallows their uncaught exceptions.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
    /**
     * Keyed by OwnerTag.tag. stopSound also replaces this tag's entry, so a stop cancels the
     * observer started by a play.
     */
    internal val observeJobs = hashMapOf<String, Job>()
    internal val playJobs = hashMapOf<String, Job>()
    internal val timeoutJobs = hashMapOf<String, Job>()

    @Synchronized
    override fun playSound(ktag: OwnerTag): MutableSharedFlow<KtagSoundPlayingOperationState> {
        Logger2.log("[BleLocalSearch]", "trying to turn on the sound")
        val stateFlow = MutableSharedFlow<KtagSoundPlayingOperationState>()
        // Cancelling first leaves at most one play, observer and timeout job per tag.
        observeJobs[ktag.tag]?.cancel()
        timeoutJobs[ktag.tag]?.cancel()
        playJobs[ktag.tag]?.cancel()
        playJobs[ktag.tag] = scope.launch { connectAndTurnOnSound(ktag, stateFlow) }
        observeJobs[ktag.tag] = scope.launch { collectSoundStopped(ktag, stateFlow) }
        startTimeoutCancellationJob(ktag.tag, stateFlow)
        return stateFlow
    }

    /**
     * Shares the instance lock with playSound, which calls this while already holding it; the JVM
     * monitor is reentrant.
     */
    @Synchronized
    internal fun startTimeoutCancellationJob(
        ktag: String,
        flow: MutableSharedFlow<KtagSoundPlayingOperationState>
    ) {
        timeoutJobs[ktag]?.cancel()
        timeoutJobs[ktag] = scope.launch { startTimeoutCancellation(flow, ktag) }
    }

    @Synchronized
    override fun stopSound(ktag: OwnerTag): MutableSharedFlow<KtagSoundPlayingOperationState> {
        Logger2.log("[BleLocalSearch]", "trying to turn off the sound")
        val stateFlow = MutableSharedFlow<KtagSoundPlayingOperationState>()
        // Only the observer entry is replaced here, and playJobs and timeoutJobs keep running
        // until a later playSound cancels them.
        observeJobs[ktag.tag]?.cancel()
        observeJobs[ktag.tag] = scope.launch { stopSoundAndReport(ktag, stateFlow) }
        return stateFlow
    }
}
