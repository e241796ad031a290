/*
 * Holds a set of deferred values together with an atomically updatable count of those not yet
 * completed, which starts at the array length.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllState {
    /**
     * The field name string must match the volatile field declared below exactly.
     */
    public static final AtomicIntegerFieldUpdater notCompletedUpdater = AtomicIntegerFieldUpdater.newUpdater(AwaitAllState.class, "notCompletedCount$volatile");
    public final DeferredValue[] deferreds;
    private volatile int notCompletedCount$volatile;

    public AwaitAllState(DeferredValue[] deferreds) {
        this.deferreds = deferreds;
        this.notCompletedCount$volatile = deferreds.length;
    }
}
