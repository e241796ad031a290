/*
 * Periodically evicts expired ExpiringWorker entries from its queue and removes each evicted one
 * from a DisposableSet. With a time unit, the constructor starts a one-thread scheduled executor
 * that calls run at a fixed delay equal to the keep-alive; with a null unit nothing is scheduled.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ScheduledCacheCleaner implements Runnable {
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;
    public final ConcurrentLinkedQueue queue;
    public final long timeoutNanos;
    public final DisposableSet cleaner;
    public final ThreadFactory threadFactory;

    public ScheduledCacheCleaner(long keepAlive, TimeUnit timeUnit, ThreadFactory threadFactory) {
        this.timeoutNanos = timeUnit != null ? timeUnit.toNanos(keepAlive) : 0L;
        this.queue = new ConcurrentLinkedQueue();
        this.cleaner = new DisposableSet();
        this.threadFactory = threadFactory;
        if (timeUnit != null) {
            // The thread comes from WorkerScheduler.EVICTOR_THREAD_FACTORY; the threadFactory
            // argument is only stored. A zero or negative keep-alive makes scheduleWithFixedDelay
            // throw IllegalArgumentException. Example: 60 SECONDS first runs after 60 s, then 60 s
            // after each run ends.
            ScheduledExecutorService service = Executors.newScheduledThreadPool(1, WorkerScheduler.EVICTOR_THREAD_FACTORY);
            this.executor = service;
            long delay = this.timeoutNanos;
            this.future = service.scheduleWithFixedDelay(this, delay, delay, TimeUnit.NANOSECONDS);
            return;
        }
        this.executor = null;
        this.future = null;
    }

    // Removes expired entries, stopping at the first one that has not expired yet.
    @Override
    public final void run() {
        ConcurrentLinkedQueue currentQueue;
        ExpiringWorker worker;
        ConcurrentLinkedQueue pending = this.queue;
        if (pending.isEmpty()) {
            return;
        }
        long now = System.nanoTime();
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            worker = (ExpiringWorker) it.next();
            currentQueue = pending;
            // Only a leading run of expired workers is removed; an expired worker behind an
            // unexpired one waits for a later run.
            if (worker.expirationTime > now) {
                return;
            }
            // remove returns false if another thread took the worker first, so only the thread
            // that removed it updates the set.
            if (currentQueue.remove(worker)) {
                this.cleaner.remove(worker);
            }
            pending = currentQueue;
        }
    }
}
