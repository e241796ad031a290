/*
 * Bridges a current-token request from native licence callbacks to a suspended caller: an answer,
 * success or error, unregisters this listener and resumes the caller.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykDisTokenRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.MykDisTokenResult
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the answer to a request for the current access token, then unregisters and resumes the caller. */
internal class DisTokenListener(
    private val repository: MykDisTokenRepositoryImpl,
    private val continuation: CancellableContinuation<DisTokenResult>,
) : LicenseCallback {
    /**
     * Token updates are not answers to the request, so they are ignored.
     */
    override fun onDisTokenUpdated(disToken: String) = Unit

    override fun onCurrentDisToken(disToken: String) = finish(TokenSuccess(disToken))

    /**
     * AlreadyDone keeps its own code; every other native error becomes GeneralError.
     */
    override fun onCurrentDisTokenError(error: ResultNative) = finish(
        DisTokenError(if (error == ResultNative.AlreadyDone) MykDisTokenResult.ResultCode.AlreadyDone else MykDisTokenResult.ResultCode.GeneralError)
    )

    private fun finish(result: DisTokenResult) {
        // Removed from the listener list before resuming.
        repository.native.listeners.remove(this)
        continuation.resume(result)
    }
}
