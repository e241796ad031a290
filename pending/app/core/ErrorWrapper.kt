package app.core

/**
 * toString prints the label Error instead of the class name.
 */
internal data class ErrorWrapper(val errorType: TagConnectingErrorType) : RenewalState {
    override fun toString(): String = "Error(errorType=$errorType)"
}
