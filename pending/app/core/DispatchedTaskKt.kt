/*
 * Resumes a continuation with a task's outcome, built as a failure when the state carries an
 * exception and as a success with the state's value otherwise. An undispatched resume installs the
 * delegate's thread context around the call and restores it afterwards.
 */
package app.core

import kotlin.Result
import kotlin.coroutines.Continuation

/**
 * Returns true only for the values 1 and 2.
 */
internal fun Int.isResumableState(): Boolean = this == 1 || this == 2

internal fun <T> ResumableTask<T>.dispatchResume(
    continuation: Continuation<T>,
    undispatched: Boolean,
) {
    val state = state()
    val exception = exception(state)
    val result =
        if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(value(state))
        }

    if (undispatched) {
        // On this path the continuation must be a ContinuationWrapper; any other type throws a
        // ClassCastException.
        continuation as ContinuationWrapper<T>

        val delegate = continuation.delegate
        val context = delegate.context
        val oldValue = updateThreadContext(context, continuation.countOrElement)
        val undispatchedCompletion =
            if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(delegate, context, oldValue) else null

        try {
            continuation.delegate.resumeWith(result)
        } finally {
            // Restore the thread context unless the undispatched completion keeps it
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}
