/*
 * onResult logs the sign-up result, then removes this callback from the session's signUpListeners
 * so it receives no further results. It then resumes the waiting continuation with the result as a
 * success.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import kotlinx.coroutines.CancellableContinuation as PendingContinuation
import kotlinx.coroutines.CancellableContinuation as PendingContinuationImpl

class SignUpSessionCallback(
    session: MykSessionWrapper,
    continuation: PendingContinuationImpl<SignUpResult>
) {

    val session: MykSessionWrapper = session
    val continuation: PendingContinuation<SignUpResult> = continuation

    fun onResult(result: SignUpResult) {
        session.logger.debug(MykSessionWrapper.tag, "createSignUpSession result: $result")
        session.signUpListeners.remove(this)
        continuation.resumeWith(Result.success(result))
    }
}
