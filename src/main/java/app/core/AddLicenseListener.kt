package app.core

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Waits for the answer to one "add a licence to the account" request and resumes the caller with it. */
class AddLicenseListener(private val continuation: CancellableContinuation<Result<LicenseResult>>) {
    fun onResult(result: LicenseResult) {
        continuation.resume(Result.success(result))
    }
}
