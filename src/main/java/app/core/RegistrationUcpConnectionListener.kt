package app.core

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Other half of a sign-in's listener pair: once the client is registered (connected or not) the
 * sign-in has succeeded; both listeners are removed first.
 */
internal class RegistrationUcpConnectionListener(
    private val selfRef: Ref.ObjectRef<ConnectionStatusCallback>,
    private val repository: MykRepositoryImpl,
    private val accountListener: AccountCreationListener,
    private val continuation: CancellableContinuation<SignInResult>,
) : ConnectionStatusCallback {
    override fun onConnectionStatusChanged(status: MykConnectionStatusNative, reason: MykConnectionStatusChangeReasonNative) {
        if (status == MykConnectionStatusNative.Registered || status == MykConnectionStatusNative.Connected) {
            repository.mykConnectRepository.removeAccountListener(accountListener)
            repository.mykConnectRepository.removeUcpConnectionListener(this)
            if (continuation.isActive) {
                continuation.resume(SignInResult(productAccountStatus = status.statusWithReason(reason), resultNative = ResultNative.OK))
            }
        }
    }
}
