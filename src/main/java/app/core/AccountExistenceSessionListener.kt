package app.core

import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for an account existence session to be created, then unregisters and resumes the caller. */
class AccountExistenceSessionListener(
    private val sessionWrapper: MykSessionWrapper,
    private val continuation: CancellableContinuation<AccountExistenceCreateResult>,
) {
    fun onResult(result: AccountExistenceCreateResult) {
        sessionWrapper.logger.debug(MykSessionWrapper.tag, "createAccountExistenceSession result: $result")
        sessionWrapper.accountExistenceListeners.remove(this)
        continuation.resume(result)
    }
}
