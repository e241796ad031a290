/*
 * Bridges a native secret-code renewal callback to a suspended coroutine. When the result arrives,
 * it logs the result and options and removes itself from the session's renew listeners. It then
 * resumes the waiting continuation with both values wrapped in a SecretCodeResultNative.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

class SecretCodeRenewalCallback(
    private val session: SignInSessionNative,
    continuation: CancellableContinuation<SecretCodeResultNative>,
) {
    private val continuation: CancellableContinuation<SecretCodeResultNative> = continuation

    @Suppress("unused")
    fun onSecretCodeRenewed(result: ResultNative, options: SecretCodeOptionsNative?) {
        WrappersLogger.log(
            SignInSessionNative.TAG,
            "renewSecretCode native: $result, options: $options"
        )
        // Unregistering before resuming means the session no longer holds this callback by the
        // time the coroutine continues.
        session.secretCodeRenewListeners.remove(this)
        // A continuation can be resumed only once, so a second call to this method would throw
        // IllegalStateException.
        continuation.resumeWith(
            Result.success(
                SecretCodeResultNative(result, options)
            )
        )
    }
}
