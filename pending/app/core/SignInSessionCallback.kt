package app.core

import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import kotlin.coroutines.resume

/**
 * Callback-класс, контролирующий создание сессии входа.
 */
public class SignInSessionCallback(
    private val sessionWrapper: MykSessionWrapper,
    private val continuation: CancellableContinuation<SignInResult>,
) {
    /**
     * Вызывается при получении ответа на создание сессии входа.
     */
    public fun onSessionCreated(result: SignInResult) {
        // Logged before removal and resume, so each result is recorded along with its captcha
        // types.
        sessionWrapper.logger.debug(
            MykSessionWrapper.TAG,
            "createSignInSession result: " +
                "$result, captcha types: ${result.captchaTypes}",
        )
        // Unregisters before resuming, so the wrapper keeps no reference to a completed callback.
        sessionWrapper.signInListeners.remove(this)
        // Hands the result to the waiting coroutine unchanged.
        continuation.resume(result)
    }
}
