/*
 * Waits 60 seconds, then removes the MAC from the connected set; cancelling the job before then
 * keeps the MAC.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.update

/**
 * Через минуту убирает MAC из множества подключённых.
 */
class ConnectionTimeoutRemover(  
  private val owner: KtagsProximityObserverImpl,
private val mac: String,
) {

  
  suspend fun execute(): Unit {
    kotlinx.coroutines.delay(60000L)
    owner.connectedMacsFlow.update { macs -> macs - mac }
}
}
