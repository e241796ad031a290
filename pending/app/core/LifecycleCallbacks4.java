/*
 * Lifecycle callback that does work only on destroy and picks that work by the kind given to the
 * constructor; every other callback is empty. Kind 0 releases the target as a ReleasableHandle,
 * and any other kind tears down the active child entries of an EntryHolder.
 */
package app.core;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class LifecycleCallbacks4 implements LifecycleCallbacks2 {
    public final int kind;
    public final Object target;

    public LifecycleCallbacks4(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
        // Every kind other than 0 takes the default branch, so the target must then be an
        // EntryHolder or the cast fails.
        switch (this.kind) {
            case 0:
                ((ReleasableHandle) this.target).release();
                return;
            default:
                // For each ActiveEntry, f() is called on its back handler before its handle goes
                // to ChildCleanup.release.
                for (ChildEntry entry : (List<ChildEntry>) CollectionsKt.d(((EntryHolder) this.target).entries)) {
                    if (entry instanceof ActiveEntry) {
                        ActiveEntry active = (ActiveEntry) entry;
                        ((com.arkivanov.decompose.backhandler.b) active.backHandler).f();
                        ChildCleanup.release(active.handle);
                    } else if (!(entry instanceof InactiveEntry)) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return;
        }
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
