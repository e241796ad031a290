/*
 * Resumes a waiting continuation once the connection status reports Unregistered. Every other
 * status, and the reason argument, is ignored; on Unregistered it detaches itself from
 * mykConnectRepository and then resumes the continuation with Unit.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuation as CancellableContinuationImpl

internal class UnregisteredWaiter(
    val connectionRegistry: MykRepositoryImpl,
    continuation: CancellableContinuationImpl<Unit>,
) : ConnectionStatusCallback {
    val continuation: CancellableContinuation<Unit> = continuation

    override fun onConnectionStatusChanged(
        status: MykConnectionStatusNative,
        reason: MykConnectionStatusChangeReasonNative,
    ) {
        if (status == MykConnectionStatusNative.Unregistered) {
            // The listener is removed before resuming because a second resume of the same
            // continuation throws IllegalStateException.
            connectionRegistry.mykConnectRepository.removeUcpConnectionListener(this)
            continuation.resumeWith(Result.success(Unit))
        }
    }
}
