/*
 * Suspending callback that logs the first work info of a license refresh worker flow.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.Logger
import app.core.uaa

internal class StartLicenseWorkerLambda : suspend (List<uaa>?) -> Unit {

    override suspend fun invoke(workInfos: List<uaa>?) {
        // A null list throws NullPointerException and an empty one throws
        // IndexOutOfBoundsException.
        Logger.log("[Licensing]", "LicenseRefreshWorker flow: workInfo=${workInfos!![0]}")
    }
}
