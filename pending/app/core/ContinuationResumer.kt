/*
 * Runs as a job completion handler. Mode 0 derives a cancellation cause from the job and, for a
 * reusable continuation, first settles the atomic reusable-state slot of its dispatched delegate
 * before cancelling; other modes resume with the job's final state as success or failure.
 */
package app.core

/**
 * Job completion handler for [continuation]: mode 0 cancels it when the job is cancelled,
 * any other mode resumes it with the job's final state.
 */
class ContinuationResumer(
    val continuation: CancellableContinuationImpl<Any?>,
    val mode: Int
) : JobCompletionNode() {
    /**
     * Mode 0 fires as soon as the job starts cancelling; other modes wait for full completion.
     */
    override fun invokesOnCancelling(): Boolean = when (mode) {
        0 -> true
        else -> false
    }

    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> {
                val cancellationCause = continuation.cancellationCauseFor(job())
                if (continuation.isReusable()) {
                    val dispatched = continuation.delegate as ReusableDispatchedContinuation
                    val updater = ReusableDispatchedContinuation.reusableState
                    // While the reusable continuation is claimed, the cancellation is postponed.
                    while (true) {
                        val state = updater.get(dispatched)
                        if (state == REUSABLE_CLAIMED) {
                            // While the continuation is claimed, the cause is stored in the slot
                            // instead of cancelling now; a lost compare-and-set loops again.
                            if (updater.compareAndSet(dispatched, REUSABLE_CLAIMED, cancellationCause)) {
                                return
                            }
                            continue
                        }
                        // A cause already stored in the slot makes this call return without
                        // cancelling.
                        if (state is Throwable) {
                            return
                        }
                        // Any other state is cleared to null, and the loop exits to cancel the
                        // continuation; a lost race retries.
                        if (updater.compareAndSet(dispatched, state, null)) {
                            break
                        }
                    }
                }
                continuation.cancel(cancellationCause)
                if (!continuation.isReusable()) {
                    continuation.detachChildIfNonReusable()
                }
            }
            else -> {
                val job = job()
                val state = kotlinx.coroutines.e.a_3.get(job)
                // An exceptional state resumes with its stored cause as failure; any other state
                // is unboxed first.
                if (state is CompletedExceptionally) {
                    continuation.resumeWith(Result.failure(state.cause))
                } else {
                    continuation.resumeWith(Result.success(unboxState(state)))
                }
            }
        }
    }
}
