/*
 * Scheduler that runs work synchronously on the calling thread and returns an already-disposed
 * handle, since nothing remains to cancel.
 */
package app.core;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    @Override
    public final SubscriptionHandle scheduleDirect(Runnable runnable) {
        BindSetUtils.requireNonNull(runnable, "run is null");
        runnable.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public final SchedulerWorker createWorker() {
        return new ImmediateWorker();
    }

    @Override
    public final SubscriptionHandle scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        try {
            timeUnit.sleep(delay);
            BindSetUtils.requireNonNull(runnable, "run is null");
            runnable.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ConfigFlag.reportError(e);
        }
        return EmptyDisposable.INSTANCE;
    }
}
