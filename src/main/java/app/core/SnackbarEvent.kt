package app.core

/** Shows or hides a snackbar of the root screen (its host shows one at a time). */
interface SnackbarEvent {
    val visuals: MessageId
}
