/*
 * Ends a suspended native call when account creation fails, by unregistering its listeners from
 * the repository and resuming the waiting coroutine with the error.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class LicenseResultCallback(
    private val elementHolder: Ref.ObjectRef<ConnectionStatusCallback?>,
    private val storage: MykRepositoryImpl,
    private val continuation: CancellableContinuation<NativeCallResult>,
) : AccountCreationListener {

    /**
     * Listeners are removed before resuming so no later callback reaches a coroutine that has
     * moved on; a null holder element skips only the connection listener.
     */
    override fun onFailure(errorCode: ResultNative) {
        elementHolder.element?.let {
            storage.connectRepository.removeUcpConnectionListener(it)
        }
        storage.connectRepository.removeAccountListener(this)
        continuation.resume(NativeCallResult(null, errorCode))
    }

    /**
     * Cancellation and expiration events do not resume the continuation.
     */
    override fun onCancelled(errorCode: ResultNative) = Unit
    override fun onExpirationChanged(expiresIn: Boolean, expirationDate: DateTime) = Unit
    override fun onExpirationUpdated(expirationSoon: Boolean, expirationDate: DateTime) = Unit
}
