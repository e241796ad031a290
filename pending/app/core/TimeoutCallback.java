/*
 * Adds one callback that receives a timeout as a long and its cause.
 */
package app.core;

public interface TimeoutCallback extends TimedObserver {
    void onTimeoutError(long timeout, Throwable cause);
}
