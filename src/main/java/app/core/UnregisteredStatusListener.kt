/*
 * Resumes a waiting coroutine when the connection reports the Unregistered status, and ignores
 * every other status. The repository gives access to the connect repository where this listener is
 * registered.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusChangeReasonNative
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation as ResumableContinuation
import kotlinx.coroutines.CancellableContinuation as ResumableContinuationImpl

internal class UnregisteredStatusListener(
    val repository: MykRepositoryImpl,
    continuation: ResumableContinuationImpl<Result<Unit>>,
) : ConnectionStatusCallback {
    val continuation: ResumableContinuation<Result<Unit>> = continuation

    override fun onConnectionStatusChanged(status: MykConnectionStatusNative, reason: MykConnectionStatusChangeReasonNative) {
        if (status == MykConnectionStatusNative.Unregistered) {
            // Removing itself first stops a later Unregistered report from resuming the same
            // continuation a second time, which a cancellable continuation rejects.
            repository.mykConnectRepository.removeUcpConnectionListener(this)
            continuation.resumeWith(Result.success(Result.success(Unit)))
        }
    }
}
