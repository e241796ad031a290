package app.core;

/**
 * A request sent to the companion app that waits for its answer on the callback binder: the callback
 * fills status, result or error, sets done and wakes the waiter (under this object's monitor).
 */
public final class PendingResult {
    public final Class resultType;
    public int status;
    public Object result;
    public Throwable error;
    public boolean done;

    public PendingResult(Class resultType) {
        this.resultType = resultType;
    }
}
