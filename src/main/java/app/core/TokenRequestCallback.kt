/*
 * Bridges a token listener to a suspended coroutine: the first onDisTokenUpdated removes this
 * listener from registry.native.listeners and resumes the continuation with TokenSuccess.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykDisTokenRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TokenRequestCallback(
    private val registry: MykDisTokenRepositoryImpl,
    continuation: CancellableContinuation<TokenSuccess>
) : LicenseCallback {
    private val continuation: CancellableContinuation<TokenSuccess> = continuation

    override fun onDisTokenUpdated(disToken: String) {
        // Unregistering before resuming stops a later update from resuming the same continuation a
        // second time, which would throw.
        registry.native.listeners.remove(this)
        continuation.resume(TokenSuccess(disToken))
    }

    /**
     * Errors and current-token callbacks do nothing, so the coroutine stays suspended until an
     * update arrives or it is cancelled.
     */
    override fun onCurrentDisTokenError(error: ResultNative) {
    }

    override fun onCurrentDisToken(disToken: String) {
    }
}
