/*
 * A Runnable that, when run, calls the fragmentManager's i() only if its b collection is not
 * empty, and does nothing otherwise.
 */
package app.core;

import androidx.fragment.app.g0;

public final class PendingActionsRunner implements Runnable {
    public final g0 fragmentManager;

    public PendingActionsRunner(final g0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void run() {
        final g0 fragmentManager = this.fragmentManager;

        if (!fragmentManager.b.isEmpty()) fragmentManager.i();
    }
}
