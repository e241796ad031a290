package app.core

/** Shows the snackbar of [visuals]. */
data class ShowEvent(override val visuals: MessageId) : SnackbarEvent
