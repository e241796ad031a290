/*
 * Runs as a WorkManager coroutine job that looks up its dependencies in the closest Kodein
 * container of its context. It then asks the license statistics interactor, cast to
 * LicenseStatisticsInteractorImpl, to send statistics. Both injected properties are resolved
 * lazily, on first access inside doWork.
 */
package com.dorrarex.platform.components.licensing.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.ComponentsLicensingConfiguration
import app.core.LicenseStatisticsInteractor
import com.dorrarex.platform.components.licensing.domain.LicenseStatisticsInteractorImpl
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.core.instance

class SendRecommendationWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), DIAware {

    override val di: DI by closestDI(context)
    private val configuration: ComponentsLicensingConfiguration by instance()
    private val licenseStatisticsInteractor: LicenseStatisticsInteractor by instance()

    /**
     * Sends the license statistics.
     */
    override suspend fun doWork(): Result  {
        // Resolves the configuration before the statistics are sent.
        configuration
        (licenseStatisticsInteractor as LicenseStatisticsInteractorImpl).sendLicenseStatistics()

        // Success is reported only after the send returns; an exception thrown by the send fails
        // the work instead.
        return Result.success()
    }
}
