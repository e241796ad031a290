/*
 * Schedules a stored task on the owner's executor, using the initial delay, interval and time unit
 * fixed at construction. schedule() wraps the task and the caller's completer in a ScheduledTask,
 * tagged 0 for mode 0 and 2 otherwise. It returns the executor's ScheduledFuture, which the caller
 * can use to cancel the repetition.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicTaskScheduler implements TaskScheduler {
    public final TaskExecutorHolder owner;
    public final Runnable task;
    public final long initialDelay;
    public final long interval;
    public final TimeUnit unit;
    public final int mode;

    public PeriodicTaskScheduler(final TaskExecutorHolder owner, final Runnable task, final long initialDelay, final long interval, final TimeUnit unit, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.task = task;
        this.initialDelay = initialDelay;
        this.interval = interval;
        this.unit = unit;
    }

    @Override
    public ScheduledFuture schedule(final TaskCompleter completer) {
        final int mode = this.mode;
        Runnable task = this.task;
        final TaskExecutorHolder owner = this.owner;
        // Mode 0 uses a fixed rate, timed from each run's start, and any other mode uses a fixed
        // delay, timed from each run's end. Example with initial delay 0, interval 10 s and a 3 s
        // run: fixed rate starts runs at 0, 10 and 20 s, while fixed delay starts them at 0, 13
        // and 26 s.
        switch (mode) {
            default: {
                // Throws NullPointerException here if owner is null, before anything is scheduled.
                owner.getClass();
                task = new ScheduledTask(owner, task, completer, 2);
                return owner.executor.scheduleWithFixedDelay(task, this.initialDelay, this.interval, this.unit);
            }
            case 0: {
                owner.getClass();
                task = new ScheduledTask(owner, task, completer, 0);
                return owner.executor.scheduleAtFixedRate(task, this.initialDelay, this.interval, this.unit);
            }
        }
    }
}
