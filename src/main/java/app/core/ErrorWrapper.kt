/*
 * Tag-connecting status wrapping an error type; toString labels it Error(errorType=...).
 */
package app.core

internal data class ErrorWrapper(val errorType: TagConnectingErrorType) : TagConnectingStatus {
    override fun toString(): String = "Error(errorType=$errorType)"
}
