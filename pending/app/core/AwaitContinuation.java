/*
 * A cancellable continuation, created with mode 1 for the base class, that reports why it was
 * cancelled by looking first at the recorded state of the object it awaits and only then at the
 * parent.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final kotlinx.coroutines.e job;

    public AwaitContinuation(kotlinx.coroutines.e job, Continuation continuation) {
        super(1, continuation);
        this.job = job;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

    /**
     * The state is read through the static a_3 accessor. A non-null exception in an
     * ExceptionHolder comes first, then a CompletedException's exception, and otherwise
     * parent.z(). An ExceptionHolder whose exception is null falls through to the later checks.
     */
    @Override
    public final Throwable getCancellationCause(kotlinx.coroutines.e parent) {
        Throwable cause;
        Object state = kotlinx.coroutines.e.a_3.get(this.job);
        if ((state instanceof ExceptionHolder) && (cause = ((ExceptionHolder) state).getException()) != null) {
            return cause;
        }
        if (state instanceof CompletedException) {
            return ((CompletedException) state).exception;
        }
        return parent.z();
    }
}
