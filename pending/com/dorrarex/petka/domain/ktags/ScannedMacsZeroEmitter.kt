package com.dorrarex.petka.domain.ktags

/**
 * Передаёт все значения scannedMacsFlow в KtagsLogEmitter.ZERO.
 */
class ScannedMacsZeroEmitter(
    private val owner: KtagsProximityObserverImpl,
) {
    /**
     * Because scannedMacsFlow is a MutableStateFlow, this collect never returns on its own. The
     * caller must run it in its own coroutine.
     */
    suspend fun execute() {
        owner.scannedMacsFlow.collect(KtagsLogEmitter.ZERO)
    }
}
