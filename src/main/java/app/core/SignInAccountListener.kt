/*
 * Ends a waiting sign-in when the account side reports a registration or account creation failure,
 * resuming it with no connection status and the failure code. Status changes are ignored, so only
 * a failure ends the wait here.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Half of a sign-in's listener pair: a registration or account creation failure ends the sign-in
 * with that code; both listeners are removed first.
 */
internal class SignInAccountListener(
    private val connectionListener: Ref.ObjectRef<ConnectionStatusCallback>,
    private val repository: MykRepositoryImpl,
    private val continuation: CancellableContinuation<SignInResult>,
) : AccountCreationListener {
    override fun onRegistrationFailed(errorCode: ResultNative) = fail(errorCode)

    override fun onAccountCreationFailed(errorCode: ResultNative) = fail(errorCode)

    override fun onAccountStatusChanged(isActivated: Boolean, expirationDate: DateTime) = Unit

    override fun onAccountStatusChangedFinally(isActivated: Boolean, expirationDate: DateTime) = Unit

    private fun fail(errorCode: ResultNative) {
        repository.mykConnectRepository.removeAccountListener(this)
        // The connection listener may not be set yet; then only this listener is removed.
        connectionListener.element?.let { repository.mykConnectRepository.removeUcpConnectionListener(it) }
        // The isActive check stops a second failure report, or a wait already ended or cancelled,
        // from resuming the caller again.
        if (continuation.isActive) continuation.resume(SignInResult(productAccountStatus = null, resultNative = errorCode))
    }
}
