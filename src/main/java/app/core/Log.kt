package app.core

/**
 * Logs a line under the tag, with the throwable's stack trace when there is one.
 */
fun log(tag: String, message: String, throwable: Throwable?) = Logger.log(tag, message, throwable)
