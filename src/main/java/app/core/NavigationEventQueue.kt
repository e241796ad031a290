/*
 * Pairs a navigation registry and a screen-params serializer with a buffered channel that carries
 * open-screen actions from senders to a receiver.
 */
package app.core

import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import ru.drabeno.core.navigation.repository.NavigationRegistry

class NavigationEventQueue(
    val navigationTree: NavigationRegistry,
    val navigationSerializer: KSerializer<ScreenParams>
) {
    val channel = Channel<OpenScreenAction>(Channel.BUFFERED)
}
