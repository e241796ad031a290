package app.core

import com.dorrarex.platform.wrappers.myk.core.session.SignUpSessionNative
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the result of one sign-up attempt, then unregisters and resumes the caller. */
class SignUpListener(
    private val session: SignUpSessionNative,
    private val continuation: CancellableContinuation<SessionResult>,
) {
    fun onResult(result: SessionResult) {
        WrappersLogger.getInstance().debug(SignUpSessionNative::class.simpleName, "signUp result: $result")
        session.signUpListeners.remove(this)
        continuation.resume(result)
    }
}
