/*
 * Credential error type that passes the fixed androidx.credentials invalid-state type string to
 * TypeHolder.
 */
package app.core;

public final class InvalidStateErrorException extends TypeHolder {
    public InvalidStateErrorException() {
        super("androidx.credentials.TYPE_INVALID_STATE_ERROR");
    }
}
