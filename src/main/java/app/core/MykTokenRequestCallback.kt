package app.core

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.CancellableContinuation as PendingContinuation
import kotlinx.coroutines.CancellableContinuation as PendingContinuationImpl

/**
 * Listener for a token request that unregisters itself and resumes [continuation] with the outcome.
 * @param core The repository whose wrapper the listener is registered with
 * @param continuation The continuation for the coroutine
 */
internal class MykTokenRequestCallback(
    core: MykRepositoryImpl,
    continuation: PendingContinuationImpl<Result<PortalTokenResult>>
) : MykDisTokenListener {

    val core: MykRepositoryImpl = core
    val continuation: PendingContinuation<Result<PortalTokenResult>> = continuation

    override fun onError(errorCode: ResultNative) {
        // The listener is removed before resuming, so the wrapper no longer holds it or calls it
        // for this request.
        core.portalNative.removeMykDisTokenListener(this)
        Logger.info("[Myk.Core]", "MykRepositoryImpl::requestToken::onError: $errorCode")
        val result = when {
            // Network failures map to NetworkErrorResult and drop the native code. Every other
            // failure keeps errorCode.code.
            errorCode.isNetworkError() -> {
                PortalNoToken
            }

            else -> {
                PortalTokenError(errorCode.code)
            }
        }
        Logger.info("[Myk.Core]", "MykRepositoryImpl::requestToken::onError result: $result")
        // Errors come back as a successful Result carrying an error value. The awaiting coroutine
        // never resumes with an exception from here.
        continuation.resumeWith(Result.success(Result.success(result)))
    }

    override fun onSuccess(result: AuthTokenResult) {
        Logger.info("[Myk.Core]", "MykRepositoryImpl::requestToken::onSuccess result: $result")
        core.portalNative.removeMykDisTokenListener(this)
        continuation.resumeWith(Result.success(Result.success(PortalTokenSuccess(result.token, result.url))))
    }
}
