package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A queue of events sent from callbacks (push services, receivers) to the one coroutine that handles
 * them; holds up to [capacity] events until they are taken, and drops newer ones beyond that.
 */
class BleEventChannel(capacity: Int) {
    private val channel = Channel<Any>(capacity)

    /** Sends without suspending; answers whether the event was queued. */
    fun send(event: Any): Boolean = channel.trySend(event).isSuccess

    /** The events in the order they were sent; each is delivered to one collector. */
    val events: Flow<Any> = channel.receiveAsFlow()
}
