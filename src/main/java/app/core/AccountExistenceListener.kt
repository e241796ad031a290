package app.core

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for the answer to "does an account exist for this UIS token": completion means it does, NotFound
 * that it does not; any other code fails the check.
 */
internal class AccountExistenceListener(
    private val repository: MykConnectRepositoryImpl,
    private val continuation: CancellableContinuation<Result<Boolean>>,
) : AccountCompletionListener {
    override fun onAccountCompletion(result: ResultNative) {
        repository.removeAccountCreationListener(this)
        continuation.resume(
            when (result) {
                ResultNative.OK -> Result.success(true)
                ResultNative.NotFound -> Result.success(false)
                else -> Result.failure(IllegalStateException("Account existence check failed: $result"))
            }
        )
    }
}
