/*
 * Handles a sign-in session response. It logs the result with its captcha types, removes itself
 * from the wrapper's sign-in listeners, and resumes the suspended caller with the result.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import app.core.SignInSessionResult as SignInResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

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
    public fun onResult(result: SignInResult) {
        sessionWrapper.logger.debug(
            MykSessionWrapper.tag,
            "createSignInSession result: " +
                "$result, captcha types: ${result.captchaTypes}",
        )
        // Removal comes before resume, so a repeated response cannot resume the continuation
        // twice.
        sessionWrapper.signInListeners.remove(this)
        continuation.resume(result)
    }
}
