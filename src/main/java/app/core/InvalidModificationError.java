/*
 * Error type whose only state is the fixed type string
 * androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR, passed to TypeHolder.
 */
package app.core;

public final class InvalidModificationError extends TypeHolder {
    public InvalidModificationError() {
        super("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR");
    }
}
