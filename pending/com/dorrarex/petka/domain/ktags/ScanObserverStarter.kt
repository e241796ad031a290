/*
 * For each scanned batch, adds the MACs to the scanned set and restarts each MAC's five-minute
 * removal job, so a MAC leaves the set only after five minutes without being scanned.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScanObserverStarter(  
  private val owner: KtagsProximityObserverImpl,
) {

  
  suspend fun execute() {
    owner.scanningInteractor.tagsFlow.collect { macs ->
      owner.scannedMacsFlow.update { existing -> existing + macs }
      macs.forEach { mac ->

        owner.ktagStateFlows[mac]?.apply {
          cancel()
        }
        owner.ktagStateFlows.remove(mac)
        owner.ktagStateFlows[mac] = owner.applicationScope.launch {
          ScanTimeoutRemover(  
  owner = owner,
mac).execute()
}
}

}
}
}
