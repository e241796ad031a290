/*
 * Turns the listener-based EventScope subscription into a Flow: each collection registers a
 * listener that pushes events into the flow's channel, and closing runs a callable that
 * unsubscribes that same listener.
 */
package com.evvania.kmsshared.appevents

import app.core.AppEvent2
import app.core.EventListener2
import app.core.EventScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits the events of the given type until the flow's collector goes away
internal fun EventScope.observeEvent(type: Class<AppEvent2>): Flow<AppEvent2> = callbackFlow {
    val listener = EventListener2 { event: AppEvent2 ->
        forwardEvent(this, event)
    }
    subscribe(type, listener)
    awaitClose(AppEventBusKtObserveEventLambda(this@observeEvent, listener))
}

private fun forwardEvent(scope: ProducerScope<AppEvent2>, event: AppEvent2) {
    // The send never suspends, and because its result is ignored, an event is dropped if the
    // channel is closed or full.
    scope.trySend(event)
}
