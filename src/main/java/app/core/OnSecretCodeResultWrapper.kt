package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignInSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the answer to a sent secret code, then unregisters and resumes the caller with it. */
class OnSecretCodeResultWrapper(
    private val scope: SignInSessionNative,
    private val continuation: CancellableContinuation<SessionResult>,
) {
    fun deliverSecretCodeResult(result: SessionResult) {
        WrappersLogger.log(SignInSessionNative.TAG, "sendSecretCode result: $result")
        scope.secretCodeListeners.remove(this)
        continuation.resume(result)
    }
}
