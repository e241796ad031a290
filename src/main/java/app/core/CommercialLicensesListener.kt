package app.core

import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl
import kotlinx.coroutines.CancellableContinuation

/** The one pending request of its kind of the licence repository: the caller to resume with the answer. */
internal class CommercialLicensesListener(
    val repository: MykLicenseRepositoryImpl,
    val continuation: CancellableContinuation<Result<LicenseResult>>,
)
