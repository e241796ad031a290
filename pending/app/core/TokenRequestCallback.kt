package app.core

import com.dorrarex.platform.components.myk.core.data.DisTokenRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

private class TokenRequestCallback(
    private val registry: DisTokenRepositoryImpl,
    continuation: CancellableContinuation<TokenSuccess>
) : LicenseCallback {
    private val continuation: CancellableContinuation<TokenSuccess> = continuation

    /**
     * The callback unregisters itself before resuming, so later success calls through the wrapper
     * do not reach it.
     */
    override fun onSuccess(disToken: String) {
        registry.disTokenWrapper.removeCallback(this)
        continuation.resume(TokenSuccess(disToken))
    }

    override fun onFailure(error: ResultNative) {
    }

    override fun onProgress(disToken: String) {
    }
}
