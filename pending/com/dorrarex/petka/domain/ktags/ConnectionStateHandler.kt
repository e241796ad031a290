/*
 * Records a Ktag's connection change: on connect it stamps the shared proximity cache, cancels any
 * pending removal job and adds the MAC to the connected set; on a disconnect when wasScanning is
 * true it stamps the cache and starts a one-minute removal job.
 */
package com.dorrarex.petka.domain.ktags

import app.core.GattConnection
import app.core.Ktag
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Обрабатывает новый статус подключения Ktag и возвращает, подключён ли он.
 */
class ConnectionStateHandler(  
  private val ktag: Ktag,
private val owner: KtagsProximityObserverImpl,
) {

  
  suspend fun handle(wasScanning: Boolean , gattConnection: GattConnection?):Boolean {
    // A null connection counts as disconnected.
    val isConnected = gattConnection?.isConnected() ?: false
    val mac = ktag.mac

    if (isConnected) {
    owner.ktagProximityCache[mac] = System.currentTimeMillis()
    owner.ktagStateFlows[mac]?.cancel()
    owner.connectedMacsFlow.update { macs -> macs + mac}
} else if (wasScanning) {
    owner.ktagProximityCache[mac] = System.currentTimeMillis()
    owner.ktagStateFlows[mac] = owner.applicationScope.launch {
      ConnectionTimeoutRemover(  
  owner = owner,
mac,).execute()
}
}
    return isConnected
  }
}
