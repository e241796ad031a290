package app.core

/**
 * An error for a screen to show, or none (null); each value is a new event, so setting the same
 * error again is seen again.
 */
class ErrorModel<T>(val error: T? = null)
