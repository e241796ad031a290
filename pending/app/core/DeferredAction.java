/*
 * Runnable that defers one of three actions until run() is called, with the choice made by kind.
 * Kinds 0 and 1 pass the timestamp and a string to ActivityLifecycleTracker.e or .b. Kind 2, set
 * by the second constructor, formats the timestamp as a date into the target's format string e,
 * sets the result on the target's field a through setError, and then calls the target's a().
 */
package app.core;

import com.facebook.appevents.internal.ActivityLifecycleTracker;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object target;

    /**
     * The kind must be 0 or 1 here, because any other value reaches the default branch, whose cast
     * expects the other target type.
     */
    public DeferredAction(int kind, String target, long timestamp) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.target = target;
    }

    /**
     * Always uses kind 2, which run() handles in its default branch.
     */
    public DeferredAction(com.google.android.material.datepicker.g target, long timestamp) {
        this.kind = 2;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timestamp = this.timestamp;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActivityLifecycleTracker.e(timestamp, (String) target);
                return;
            case 1:
                ActivityLifecycleTracker.b(timestamp, (String) target);
                return;
            default:
                com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g) target;
                // Throws NullPointerException here if the target is null, before any formatting
                // takes place.
                watcher.getClass();
                // Non-breaking spaces keep the formatted date on one line.
                Object[] args = {ComponentFactory2.formatDate(timestamp).replace(' ', '\u00a0')};
                // The date string is the only format argument, so the target's pattern should use
                // exactly one placeholder for it.
                String message = String.format(watcher.e, args);
                watcher.a.setError(message);
                watcher.a();
                return;
        }
    }
}
