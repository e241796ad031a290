/*
 * Registers a single periodic AnalyticsWorker with WorkManager under a fixed unique name and tag,
 * running daily, or every 15 minutes when the preference mock flag is set.
 */
package app.core

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.dorrarex.petka.domain.analytics.shared.AnalyticsWorker
import java.util.concurrent.TimeUnit

class AnalyticsScheduler(
    private val applicationContext: Context,
    private val preferences: AppPreferences
) : TaskScheduler {

    override fun scheduleAnalytics() {
        // The cast throws ClassCastException unless preferences is an AppPreferencesImpl.
        val isLastDetectionsTimeAnalyticsSendingTimeoutMocked =
            (preferences as AppPreferencesImpl).isLastDetectionsTimeAnalyticsSendingTimeoutMocked
        val workManager = WorkManager.getInstance(applicationContext)
        // KEEP leaves an already enqueued job with the same unique name untouched, so repeated
        // calls do not restart its period.
        val workPolicy = ExistingPeriodicWorkPolicy.KEEP
        val timeoutDiff = if (isLastDetectionsTimeAnalyticsSendingTimeoutMocked) {
            TimeUnit.MINUTES.toMillis(15L)
        } else {
            TimeUnit.DAYS.toMillis(1L)
        }
        workManager.enqueueUniquePeriodicWork(
            "AnalyticsWorker",
            workPolicy,
            PeriodicWorkRequest.Builder(AnalyticsWorker::class.java, timeoutDiff, TimeUnit.MILLISECONDS)
                .addTag("LAST_DETECTS_TIME_ANALYTICS_WORKER_TAG")
                .build()
        )
    }

}
