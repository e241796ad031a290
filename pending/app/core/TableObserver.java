/*
 * Forwards sets of invalidated tables to a CombinedSource until a shared AtomicBoolean becomes
 * true, so whoever holds that flag can stop delivery without unregistering the observer.
 */
package app.core;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TableObserver extends TableChangeObserver {
    public final AtomicBoolean stopped;

    public final CombinedSource observer;

    public TableObserver(String[] tableNames, AtomicBoolean stopped, CombinedSource conflatedBroadcastChannel) {
        super(tableNames);
        this.stopped = stopped;
        this.observer = conflatedBroadcastChannel;
    }

    @Override
    public final void onInvalidated(Set tables) {
        // The flag is checked on every callback, so invalidations that arrive after it is set are
        // dropped.
        if (!this.stopped.get()) {
            this.observer.push(tables);
        }
    }
}
