/*
 * Bridges an account creation listener to a suspended caller. The error callback cleans up its
 * registrations on the repository's connection repository and then resumes the continuation, while
 * the other callbacks do nothing.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlin.jvm.internal.Ref

/**
 * On error, unregisters itself and resumes [continuation] with the error; other callbacks are ignored.
 */
class ResultCallback3(
    val resultRef: Ref.ObjectRef<ConnectionStatusCallback?>,
    val repository: MykRepositoryImpl,
    continuation: ResumableContinuationImpl,
) : AccountCreationListener {
    val continuation: ResumableContinuation = continuation

    override fun onError(errorCode: ResultNative) {
        // Both repository calls cast connectRepository to MykConnectRepositoryImpl, so any other
        // implementation throws here before the continuation resumes.
        this.resultRef.element?.let { (this.repository.connectRepository as MykConnectRepositoryImpl).indexListeners(it) }
        (this.repository.connectRepository as MykConnectRepositoryImpl).appendAccountResult(this)
        // The error arrives as a successful Result holding OperationResult(null, errorCode), so
        // the caller receives a value, not an exception.
        this.continuation.resumeWith(Result.success(OperationResult(null, errorCode)))
    }

    override fun onFailure(errorCode: ResultNative) {}
    override fun onCertificateUpdated(updated: Boolean, expirationDate: DateTime) {}
    override fun onCertificateChanged(changed: Boolean, expirationDate: DateTime) {}
}
