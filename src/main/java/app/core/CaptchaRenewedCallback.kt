/*
 * Completes a suspended captcha renewal. When the native side reports a result, it logs it,
 * removes itself from the session's captcha renew listeners and resumes the waiting continuation
 * with the result and the captcha bytes, which may be null.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.CancellableContinuation as UseContinuation

class CaptchaRenewedCallback(
    private val session: AccountExistenceSessionNative,
    private val continuation: UseContinuation<CaptchaResponse>,
) : NativeResultCallback {
    override fun onResult(result: ResultNative, buffer: ByteArray?) {
        val logger: WrappersLogger = session.logger
        logger.d(
            tag = AccountExistenceSessionNative.TAG,
            text = "renewCaptcha::onCaptchaRenewed result: $result",
        )
        session.captchaRenewListeners.remove(this)

        val response = CaptchaResponse(result = result, captcha = buffer)
        continuation.resumeWith(Result.success(response))
    }
}
