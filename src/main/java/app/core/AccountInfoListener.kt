/*
 * Bridges the native profile callbacks to a suspended caller: the listener sits in the
 * repository's profileListeners, and whichever callback fires first unregisters it and resumes the
 * continuation once.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.MykAccountProfileInfoResult
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the account's profile, then unregisters and resumes the caller with it (or the error). */
internal class AccountInfoListener(
    private val repository: AccountInfoRepositoryImpl,
    private val continuation: CancellableContinuation<Result<Any>>,
) : UcpAccountProfileInfoRequestListener {
    override fun onProfileReceived(alias: String, masterAlias: String?, isMaster: Boolean) {
        // Unregistering before resuming keeps a later callback from resuming this continuation a
        // second time, which would throw.
        repository.native.profileListeners.remove(this)
        continuation.resume(Result.success(AccountProfileInfo(alias, masterAlias, isMaster)))
    }

    override fun onProfileReceiveError(error: ResultNative) {
        repository.native.profileListeners.remove(this)
        // Errors still arrive as Result.success wrapping AccountProfileError, so callers must
        // check the value's type; network errors become NoConnectionError, any other code
        // GeneralError.
        continuation.resume(Result.success(AccountProfileError(if (error.isNetworkError()) MykAccountProfileInfoResult.ResultCode.NoConnectionError else MykAccountProfileInfoResult.ResultCode.GeneralError)))
    }
}
