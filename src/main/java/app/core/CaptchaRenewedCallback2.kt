package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation as ResumableContinuation
import kotlinx.coroutines.CancellableContinuation as ResumableContinuationImpl

/**
 * Implements [NativeResultCallback] to handle response
 * from native SDK on renewing of CAPTCHA request
 *
 * @param signUpSession parent class instance that implements callbacks dispose
 * @param continuation awaiting continuation to resume when the result is ready
 */
class CaptchaRenewedCallback2(
    private val signUpSession: SignUpSessionNative,
    continuation: ResumableContinuationImpl<CaptchaResponse>
) : NativeResultCallback {
    private val continuation: ResumableContinuation<CaptchaResponse> = continuation

    override fun onResult(result: ResultNative, imageData: ByteArray?) {
        WrappersLogger.log(
            SignUpSessionNative.TAG,
            "renewCaptcha::onCaptchaRenewed native: $result"
        )
        // The callback is unregistered before resuming, so the session no longer holds it once the
        // awaiting code continues.
        signUpSession.captchaListeners.remove(this)
        // Success is reported even when the native result is an error, so callers must inspect
        // CaptchaResponse.result.
        continuation.resumeWith(Result.success(CaptchaResponse(result, imageData)))
    }
}
