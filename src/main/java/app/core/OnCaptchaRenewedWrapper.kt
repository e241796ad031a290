/*
 * Bridges a native callback to a suspended coroutine: the captcha-renew result and its payload are
 * wrapped in a CaptchaResponse that resumes the waiting caller.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for a renewed sign-in captcha, then unregisters and resumes the caller with it. */
class OnCaptchaRenewedWrapper(
    private val scope: SignInSessionNative,
    private val continuation: CancellableContinuation<CaptchaResponse>,
) : NativeResultCallback {
    override fun onResult(result: ResultNative, payload: ByteArray?) {
        WrappersLogger.log(SignInSessionNative.TAG, "renewCaptcha result: $result")
        // The wrapper removes itself from the session's listeners before resuming, so the session
        // does not call it again; resuming the same continuation twice would throw.
        scope.captchaRenewListeners.remove(this)
        continuation.resume(CaptchaResponse(result, payload))
    }
}
