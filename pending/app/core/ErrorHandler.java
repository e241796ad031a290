/*
 * Declares two callbacks, one taking an exception and one taking error details, each returning a
 * boolean.
 */
package app.core;

public interface ErrorHandler {
    boolean handleException(Exception exception);

    boolean handleError(ErrorDetails error);
}
