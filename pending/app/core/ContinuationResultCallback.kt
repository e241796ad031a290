/*
 * Turns a callback into the resumption of a suspended continuation. Mode 0 resumes with the value
 * as a success. Any other mode treats the value as a Throwable and resumes with that failure.
 */
package app.core

import kotlin.Result

public class ContinuationResultCallback<in T>(
    public val mode: Int,
    continuation: ContinuationHandleImpl
) : ResultCallback<T> {
    public val continuation: ContinuationHandle = continuation

    public override fun onResult(result: T) {
        when (mode) {
            0 -> {
                // The isResumed check means a second callback cannot resume the same continuation
                // again.
                if (!continuation.isResumed()) {
                    continuation.resumeWith(Result.success(result))
                }
            }
            else -> {
                val error = result as Throwable?
                if (!continuation.isResumed()) {
                    continuation.resumeWith(Result.failure(error!!))
                }
            }
        }
    }
}
