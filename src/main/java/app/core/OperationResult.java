/*
 * Outcome of an operation: a success flag with an optional message and exception. SUCCESS is a
 * shared instance that has neither.
 */
package app.core;

public class OperationResult {
    public final Throwable exception;
    public final String message;
    public final boolean succeeded;
    public static final OperationResult SUCCESS = new OperationResult(true, null, null);

    public OperationResult(boolean succeeded, String message, Exception exception) {
        this.succeeded = succeeded;
        this.message = message;
        this.exception = exception;
    }

    /**
     * Returns the stored message unchanged, which is null for SUCCESS.
     */
    public String getErrorMessage() {
        return this.message;
    }
}
