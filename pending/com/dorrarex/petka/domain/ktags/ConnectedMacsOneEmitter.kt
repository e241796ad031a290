package com.dorrarex.petka.domain.ktags

/**
 * Передаёт все значения connectedMacsFlow в KtagsLogEmitter.ONE.
 */
class ConnectedMacsOneEmitter(
    private val owner: KtagsProximityObserverImpl,
) {
    /**
     * Like the scanned emitter, this never completes until its coroutine is cancelled.
     */
    suspend fun execute() {
        owner.connectedMacsFlow.collect(KtagsLogEmitter.ONE)
    }
}
