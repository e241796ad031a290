/*
 * Turns one account-completion callback into a coroutine result. It unregisters itself, then
 * resumes the waiting continuation with the result.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class MykConnectCallback(
    private val connectDataHolder: MykRepositoryImpl,
    private val continuation: CancellableContinuation<ResultNative>,
) : AccountCompletionListener {

    override fun onAccountCompletion(result: ResultNative) {
        // Unregistering first keeps a later callback from resuming the continuation twice.
        connectDataHolder.mykConnectRepository.removeAccountCreationListener(this)
        continuation.resume(result)
    }
}
