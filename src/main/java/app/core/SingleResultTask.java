/*
 * Subclasses supply onSendResult. sendResult2 sets hasResult and then calls it, and isDone reports
 * that flag.
 */
package app.core;

/**
 * Delivers a result once; a second delivery throws.
 */
public abstract class SingleResultTask {
    public final Object tag;
    public int flags;
    public boolean hasResult;

    public SingleResultTask(final Object tag) {
        this.tag = tag;
    }

    public abstract void onSendResult();

    public final boolean isDone() {
        return this.hasResult;
    }

    public final void sendResult2() {
        if (hasResult) {
            throw new IllegalStateException("sendResult() called when either sendResult() or sendError() had already been called for: " + tag);
        }

        // The flag is set before the callback, so a send made again from inside onSendResult
        // throws, and an exception in onSendResult still leaves the task done.
        this.hasResult = true;
        this.onSendResult();
    }
}
