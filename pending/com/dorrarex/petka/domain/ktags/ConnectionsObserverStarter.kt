/*
 * Collects the Ktag list and, through flatMapLatest, rebuilds the per-tag connection tracking
 * whenever the list changes, cancelling the previous tracking.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest

class ConnectionsObserverStarter(  
  private val owner: KtagsProximityObserverImpl,
) {

  
  suspend fun execute(): Unit {
    owner.ktagsInfoInteractor.observeKtags()
  .flatMapLatest { value ->
      ConnectionsFlatMapper(  
  owner = owner,
).transform(value)
    }
  .collect()
}
}
