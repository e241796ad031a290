/*
 * Reacts to each ticket emission: a ticket with a body records its license type and notifies
 * listeners, any non-null ticket keeps a periodic refresh worker scheduled, and null cancels it.
 * Starting also keeps one coroutine logging the work's state.
 */
package com.dorrarex.platform.components.licensing.domain

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dorrarex.platform.components.licensing.domain.worker.LicenseRefreshWorker
import kotlinx.coroutines.flow.launchIn
import androidx.work.ExistingPeriodicWorkPolicy
import kotlinx.coroutines.flow.onEach
import app.core.Logger
import app.core.DecodedTicket as Ticket
import java.util.concurrent.TimeUnit

/**
 * Collects [Ticket] updates: records the activated license type, notifies the listeners
 * and schedules or cancels the license refresh worker.
 */
internal class TicketCollector(
    private val interactor: LicenseActivationInteractorImpl,
) : suspend (Ticket?) -> Unit {
    override suspend fun invoke(ticket: Ticket?) {
        val licenseParameters = ticket?.body
        if (licenseParameters != null) {
            interactor.ticketRepository.addActivatedLicenceType(licenseParameters.licenseType)
            // Emit the license type changed event to all listeners.
            for (listener in interactor.licenseTypeChangedListeners) {
                listener(licenseParameters.licenseType)
            }
        }
        // A non-null ticket whose body is null still starts the worker but skips the type
        // recording and notifications.
        if (ticket != null) {
            startLicenseWorker()
        } else {
            stopLicenseWorker()
        }
    }

    private fun startLicenseWorker() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val configuration = interactor.configuration
        // Runs every configured refresh interval in milliseconds, with a 300000 ms (five minute)
        // flex window, only while the network is connected.
        val request = PeriodicWorkRequestBuilder<LicenseRefreshWorker>(
            configuration.licenseRefreshInterval.inWholeMilliseconds,
            TimeUnit.MILLISECONDS,
            300000L,
            TimeUnit.MILLISECONDS,
        )
            .setConstraints(constraints)
            .addTag("LICENSE_WORKER")
            .build()
        val workManager = WorkManager.getInstance(interactor.context)
        // The get() call waits synchronously for the tag query; KEEP is used when no tagged work
        // exists, otherwise UPDATE applies the new interval to the existing schedule.
        val workInfos = workManager.getWorkInfosByTag("LICENSE_WORKER").get()
                // The policy depends on the already scheduled work, the refresh interval and the current time.
        workManager.enqueueUniquePeriodicWork(
            "LicenseRefreshWorker",
            if (workInfos.isEmpty()) ExistingPeriodicWorkPolicy.KEEP else ExistingPeriodicWorkPolicy.UPDATE,
            request,
        )
        val job = interactor.licenseWorkerJob
        // Relaunches the state-logging collector only when none exists or the previous one is no
        // longer active, so repeated tickets do not stack collectors.
        if (job == null || !job.isActive) {
            val workInfoFlow = workManager.getWorkInfosForUniqueWorkFlow("LicenseRefreshWorker")
            interactor.licenseWorkerJob = workInfoFlow.onEach(
                { workInfoList -> Logger.log("[Licensing]", "License Refresh Worker state: $workInfoList") },
            ).launchIn(configuration.coroutineScope)
        }
        Logger.log("[Licensing]", "License Refresh Worker enqueued")
    }

    private fun stopLicenseWorker() {
        // Cancels by tag, which covers the unique work enqueued above since its request carries
        // the same tag.
        WorkManager.getInstance(interactor.context).cancelAllWorkByTag("LICENSE_WORKER")
        Logger.log("[Licensing]", "License Refresh Worker stopped")
    }
}
