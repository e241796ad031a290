/*
 * Cancellation handler that passes the cause to a callback at most once. An atomic compare-and-set
 * on an int flag ensures that repeated or concurrent invoke calls after the first do nothing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class InvokeOnceCancelHandler extends CompletionHandlerNode {
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceCancelHandler.class, "_invoked$volatile");
    public final Function1 onCancel;
    /**
     * Stays 0 until the first invoke claims it by switching it to 1, and is never reset.
     */
    private volatile int _invoked$volatile = 0;

    public InvokeOnceCancelHandler(Function1 onCancel) {
        this.onCancel = onCancel;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void invoke(Throwable cause) {
        // Only the first call reaches the callback.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.onCancel.invoke(cause);
        }
    }
}
