/*
 * Completes a suspended captcha sign-in. When a result is delivered, it logs the result, removes
 * itself from the session's listeners and resumes the waiting continuation with that result.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuation as CancellableContinuationImpl

public class CaptchaResultHandler(
    val session: SignInSessionNative,
    continuation: CancellableContinuationImpl<SessionResult>
) {
    val continuation: CancellableContinuation<SessionResult> = continuation

    fun deliverCaptchaResult(twoFactorResult: SessionResult) {
        WrappersLogger.log(SignInSessionNative.TAG, "signInWithCaptcha result: $twoFactorResult")
        // Removal comes before resuming, so this handler is not called again.
        session.signInListeners.remove(this)
        continuation.resumeWith(Result.success(twoFactorResult))
    }
}
