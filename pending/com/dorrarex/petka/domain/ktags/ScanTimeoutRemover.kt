package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.update

/**
 * Через пять минут убирает MAC из множества найденных сканированием.
 */
class ScanTimeoutRemover(  
  private val owner: KtagsProximityObserverImpl,
private val mac: String,
) {

  
  suspend fun execute(): Unit {
    // 300000 ms is five minutes; removing a MAC that is already absent leaves the set unchanged.
    kotlinx.coroutines.delay(300000L)
    owner.scannedMacsFlow.update { macs -> macs - mac }
}
}
