/*
 * Runs as a WorkManager coroutine job that refreshes license information: it resolves the
 * activation interactor from the closest Kodein container and calls updateLicenseInfo on it.
 */
package com.dorrarex.platform.components.licensing.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LicenseActivationInteractor
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance


class LicenseRefreshWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), DIAware {

    override val di: DI by closestDI(context)
    private val interactor: LicenseActivationInteractor by instance()

    override suspend fun doWork(): Result  {
        (interactor as LicenseActivationInteractorImpl).updateLicenseInfo()
        return Result.success()
    }
}
