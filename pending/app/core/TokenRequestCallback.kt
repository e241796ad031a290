package app.core

import com.dorrarex.platform.components.myk.core.data.DisTokenRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import app.core.sm0
import app.core.um0

private class TokenRequestCallback(
    private val registry: DisTokenRepositoryImpl,
    continuation: um0<TokenSuccess>
) : LicenseCallback {
    private val continuation: sm0<TokenSuccess> = continuation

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
