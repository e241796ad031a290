package app.core

import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative
import kotlinx.coroutines.CancellableContinuation

/** One pending account existence check of a session: the session that holds it and the caller to resume. */
class AccountExistenceCallback(
    val session: AccountExistenceSessionNative,
    val continuation: CancellableContinuation<AccountExistenceResult>,
)
