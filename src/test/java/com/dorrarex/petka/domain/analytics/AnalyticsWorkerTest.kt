package com.dorrarex.petka.domain.analytics

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.core.AppComponent
import app.core.AppPreferences2
import app.core.ApplicationDependencies
import app.core.TaskScheduler
import com.dorrarex.petka.di.PetkaComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The analytics work: the graph's AnalyticsScheduler (the main screen's analytics forward
 * scheduleAnalytics to it) enqueues the periodic AnalyticsWorker with WorkManager; the worker takes
 * the general, tags' and location interactors from the app's component, sets the last-detection
 * property, sends the detection statistics and resets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsWorkerTest {
    @Test
    fun theScheduledAnalyticsWorkSendsAndResetsTheDetectionStatistics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) } // once a JVM
        val component = AppComponent(ApplicationDependencies(app))
        PetkaComponentHolder.component = component
        val prefs = component.providePetkaInitializationPrefs() as AppPreferences2
        prefs.detectionsSubmitted = 7
        prefs.detectionsExpired = 2

        (component.switching23Provider.get() as TaskScheduler).scheduleAnalytics()

        val end = System.currentTimeMillis() + 30_000
        while ((prefs.detectionsSubmitted != 0L || prefs.detectionsExpired != 0L) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AnalyticsWorker").get().single()
        assertTrue(work.tags.contains("LAST_DETECTS_TIME_ANALYTICS_WORKER_TAG"))
        // A periodic work goes back to ENQUEUED after each run.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        assertEquals(0L, prefs.detectionsSubmitted)
        assertEquals(0L, prefs.detectionsExpired)
    }
}
