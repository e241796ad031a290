/*
 * Emits one Unit per combined update, ignoring the connection states passed in.
 */
package com.dorrarex.petka.domain.ktags

import kotlinx.coroutines.flow.FlowCollector

class ConnectionsCombineEmitter() {

  
  suspend fun execute(collector: FlowCollector<Unit>, array: Array<Boolean>): Unit {
    collector.emit(Unit)
  }
}
