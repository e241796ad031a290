package app.core

import kotlinx.coroutines.channels.Channel

/** The snackbar events of the screens for the root screen, which shows them. */
object SnackbarEvents {
    val events = Channel<SnackbarEvent>(Channel.BUFFERED)
}
