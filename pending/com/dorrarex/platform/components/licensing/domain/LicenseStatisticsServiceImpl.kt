/*
 * Keeps a WorkManager periodic job for SendRecommendationWorker scheduled and rescheduled.
 * startInternal cancels its earlier collectors, then launches two in configuration.coroutineScope.
 * One reschedules on each ticket that has a header, the other when either of two data-store keys
 * is updated, and the method also schedules once directly. Each scheduling call derives an
 * existing-work policy from the current tagged work, the interval and the current time, then
 * enqueues the unique periodic work. The shared recommendationJob, a logging collector of work
 * state, is started only when none is active.
 */
package com.dorrarex.platform.components.licensing.domain

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dorrarex.platform.components.licensing.domain.worker.SendRecommendationWorker
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import kotlin.time.toTimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.core.AppLogger
import app.core.BaseListener
import app.core.ComponentContext
import app.core.LicenseRepository
import app.core.LicenseValidator
import app.core.LicensingConfiguration
import app.core.getWorkPolicy

internal class LicenseStatisticsServiceImpl(
    private val context: Context,
    private val ksnTimeControlWrapper: KsnTimeControlWrapper,
    private val configuration: LicensingConfiguration,
    private val licenseStatisticsInteractor: LicenseValidator,
    private val licenseActivationInteractor: LicenseRepository,
    private val licenseDataStore: ComponentContext
) : BaseListener() {
    /**
     * This job is not held in jobs, so startInternal never cancels it. It is replaced only after
     * it stops.
     */
    private var recommendationJob: Job? = null

    /**
     * Holds the collectors from the last startInternal. They are cancelled and dropped on every
     * restart, so repeated starts do not stack duplicate collectors.
     */
    private val jobs = ArrayList<Job>()

    /**
     * Synchronized so that concurrent restarts cannot interleave cancelling and adding on the
     * non-thread-safe ArrayList.
     */
    @Synchronized
    override fun startInternal() {
        jobs.forEach { it.cancel() }
        jobs.clear()

        jobs.add(
            configuration.coroutineScope.launch {
                // A null ticket, or one without a header, is ignored. Every other emission
                // reschedules, including repeats of the same ticket.
                licenseActivationInteractor.licenseTicketFlow.collect { ticket ->
                    if (ticket?.ticketHeader != null) {
                        AppLogger.log("[Licensing]", "Enqueue LIN worker after Update")
                        initSendRecommendationWorker()
                    }
                }
            }
        )

        jobs.add(
            configuration.coroutineScope.launch {
                // Any key other than these two is ignored.
                licenseDataStore.updatedKeys.collect { key ->
                    if (
                        key == LATEST_RECOMMENDATION_STATISTICS_TIME_KEY ||
                        key == FIRST_ACCEPTANCE_FACTS_ADDITION
                    ) {
                        AppLogger.log("[Licensing]", "Start/Continue the worker")
                        initSendRecommendationWorker()
                    }
                }
            }
        )
        // Schedules immediately even if neither flow emits. Since the launches are asynchronous,
        // the collectors may schedule again right afterwards, and the computed policy then governs
        // what happens to the existing work.
        initSendRecommendationWorker()
    }

    private fun initSendRecommendationWorker() {
        val constraints = Constraints.Builder().setRequiredNetworkType(
            NetworkType.CONNECTED
        ).build()
        // The interval is both the repeat period and the initial delay. With a 24-hour interval,
        // for example, the first run comes about 24 hours after enqueueing rather than at once.
        val intervalMillis = configuration.linRecommendInterval.inWholeMilliseconds
        val unit = DurationUnit.MILLISECONDS
        val periodicRequest =
            PeriodicWorkRequestBuilder<SendRecommendationWorker>(
                intervalMillis.toDuration(unit).toJavaDuration()
            )
                .addTag("LIN_WORKER")
                .setConstraints(constraints)
                .setInitialDelay(intervalMillis, unit.toTimeUnit())
                .build()
        val workManager = WorkManager.getInstance(context)
        // get() blocks the calling thread until WorkManager returns the list. That thread is the
        // caller of startInternal or a coroutine-scope thread.
        val workInfos = workManager
            .getWorkInfosByTag("LIN_WORKER").get()
        val refreshPolicy = workInfos.getWorkPolicy(
            configuration.linRecommendInterval,
            ksnTimeControlWrapper.getCurrentTime()
        )
        AppLogger.log("[Licensing]", "LIN refresh policy: $refreshPolicy")
        // The fixed unique name allows at most one periodic chain. refreshPolicy decides whether
        // an existing chain is kept or replaced by periodicRequest.
        workManager
            .enqueueUniquePeriodicWork(
                "SendRecommendationWorker",
                refreshPolicy,
                periodicRequest
            )
        if (recommendationJob == null || recommendationJob?.isActive == false) {
            val workInfoFlow = workManager
                .getWorkInfosForUniqueWorkFlow("SendRecommendationWorker")
            recommendationJob =
                workInfoFlow
                    .onEach { workInfoList ->
                        AppLogger.log("[Licensing]", "LIN worker info: $workInfoList")
                    }
                    .launchIn(configuration.coroutineScope)
        }
        AppLogger.log("[Licensing]", "License Statistics Worker enqueued")
    }
}
