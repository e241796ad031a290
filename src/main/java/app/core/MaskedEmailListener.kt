/*
 * Turns the repository's callback-based masked-ID request into a Result for a suspended caller.
 * Whichever callback fires removes this listener from the repository's native masked-ID listeners,
 * then resumes the continuation once.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the account's masked email, then unregisters and resumes the caller with it (or fails). */
internal class MaskedEmailListener(
    private val repository: AccountInfoRepositoryImpl,
    private val continuation: CancellableContinuation<Result<String>>,
) : UcpMaskedKasperskyIdRequestListener {
    override fun onRequestCompleted(maskedKasperskyId: String) {
        // The listener is removed before resuming so that no later callback can reach it and
        // resume the continuation a second time, which would throw.
        repository.native.maskedIdListeners.remove(this)
        continuation.resume(Result.success(maskedKasperskyId))
    }

    override fun onRequestError(error: ResultNative) {
        repository.native.maskedIdListeners.remove(this)
        // The native error is wrapped in a failed Result rather than thrown, so the caller only
        // has to check the Result.
        continuation.resume(Result.failure(IllegalStateException("Masked email request failed: $error")))
    }
}
