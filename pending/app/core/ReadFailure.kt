/*
 * Represents a failed read as a DataState carrying the thrown exception.
 */
package app.core

class ReadFailure(val readException: Throwable) : DataState()
