package app.core

/**
 * Writes a message, and the error when there is one, to the app's log.
 */
fun log(tag: String, message: String, throwable: Throwable?) {
    Logger.log(tag, message, throwable)
}
