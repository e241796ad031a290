/*
 * Resumes a pending snackbar continuation with SnackbarResult.Dismissed. Two handlers are equal
 * when they are of exactly this class and share both the host and the continuation, and hashCode
 * is built from the same two fields.
 */
package app.core

import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CancellableContinuation

class SnackbarDismissHandler(
    val snackbarHost: fr8,
    val continuation: CancellableContinuation<SnackbarResult>
) : tq8 {

    fun dismiss() {
        val pending = continuation
        // The isActive check turns a repeated dismiss, or one after the continuation was cancelled
        // or resumed, into a no-op instead of a second resume.
        if (pending.isActive) {
            pending.resumeWith(Result.success(SnackbarResult.Dismissed))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || SnackbarDismissHandler::class.java != other.javaClass) {
            return false
        }
        val ar = other as SnackbarDismissHandler
        if (snackbarHost != ar.snackbarHost) {
            return false
        }
        if (continuation != ar.continuation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = snackbarHost.hashCode()
        result = result * 31 + continuation.hashCode()
        return result
    }
}
