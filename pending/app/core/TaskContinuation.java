/*
 * Bolts continuation that runs once the antecedent task finishes. It forwards its completion
 * source, the wrapped continuation, the executor, the cancellation token and the finished task to
 * one of two Task helpers. The stored kind decides which helper runs, and every other input is
 * fixed at construction.
 */
package app.core;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskContinuation implements Continuation {
    public final int kind;
    public final TaskCompletionSource taskSource;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken cancellationToken;

    /**
     * The kind picks the Task helper used in then(): 0 selects Task.a, and any other value selects
     * Task.c.
     */
    public TaskContinuation(TaskCompletionSource taskCompletionSource, Continuation continuation, Executor executor, CancellationToken cancellationToken, int kind) {
        this.kind = kind;
        this.taskSource = taskCompletionSource;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = cancellationToken;
    }

    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Continuation continuation = this.continuation;
        TaskCompletionSource taskCompletionSource = this.taskSource;
        CancellationToken cancellationToken = this.cancellationToken;
        Executor executor = this.executor;
        switch (kind) {
            case 0:
                // The finished task is passed last, after the values fixed at construction.
                return Task.a(taskCompletionSource, continuation, executor, cancellationToken, task);
            default:
                return Task.c(taskCompletionSource, continuation, executor, cancellationToken, task);
        }
    }
}
