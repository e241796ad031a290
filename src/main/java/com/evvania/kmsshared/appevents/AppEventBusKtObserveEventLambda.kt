/*
 * Runs when the observing flow closes, removing the listener from the EventScope it was registered
 * with.
 */
package com.evvania.kmsshared.appevents

import app.core.EventListener2
import app.core.EventScope

internal class AppEventBusKtObserveEventLambda(
    private val eventScope: EventScope,
    private val listener: EventListener2
) : () -> Unit {
    override operator fun invoke() {
        eventScope.unsubscribe(listener)
    }
}
