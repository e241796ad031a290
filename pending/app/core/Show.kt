package app.core

/**
 * Asks to show the [visuals] message.
 */
data class Show(val visuals: MessageId) : SnackbarEvent
