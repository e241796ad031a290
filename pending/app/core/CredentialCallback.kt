/*
 * Connects a credential manager request to a suspended Continuation2, resuming it with the
 * credential or the GetCredentialException. A callback that arrives after the continuation is no
 * longer active is ignored.
 */
package app.core

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import kotlin.Result

class CredentialCallback(continuation: Continuation2Impl) :
    CredentialManagerCallback<CredentialHolder, GetCredentialException> {
	val continuation: Continuation2 = continuation

	override fun onError(e: GetCredentialException) {
		if (continuation.isActive) continuation.resumeWith(Result.failure(e))
	}

	override fun onResult(result: CredentialHolder) {
		if (continuation.isActive) continuation.resumeWith(Result.success(result))
	}
}
