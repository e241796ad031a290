/*
 * Builds one flow per Ktag from its connection status, feeding each handler result back as the
 * next wasScanning value, and merges the flows so every status change emits Unit.
 */
package com.dorrarex.petka.domain.ktags

import app.core.Ktag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.scan

/**
 * Для каждого Ktag отслеживает статус подключения и объединяет полученные потоки в один.
 */
class ConnectionsFlatMapper(  
  private val owner: KtagsProximityObserverImpl,
) {

  
  fun transform(value: List<Ktag>): Flow<Unit> {
    val wasScanning = false
    val flows = value.map { ktag ->
      val connectionStateHandler = ConnectionStateHandler(  
  ktag = ktag,
owner = owner,
)
      // scan emits the false seed first, so the combine can start before any status arrives.
      owner.ktagInteractor.observeConnectionStatus(ktag.mac)
        .scan(wasScanning) { connected, gattConnection ->
          connectionStateHandler.handle(connected, gattConnection)
        }
    }
    return combineTransform(flows) { activeStates ->
      ConnectionsCombineEmitter().execute(this, activeStates)
    }
}
}
