package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow
import ru.drabeno.core.navigation.ScreenIntent

/**
 * The intents sent to one screen (with navigator.open(params, intent) or setResult). They wait here
 * until the screen reads them.
 */
class ScreenIntents(
    private val channel: Channel<ScreenIntent> = Channel(Channel.UNLIMITED),
) : ReceiveChannel<ScreenIntent> by channel {

    fun send(intent: ScreenIntent) {
        channel.trySend(intent)
    }

    inline fun <reified T> flow(): Flow<T> = receiveAsFlow().filterIsInstance<T>()
}
