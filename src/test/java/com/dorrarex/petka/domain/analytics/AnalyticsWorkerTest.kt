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
import app.core.RetainState
import app.core.ViewModelContextHolder
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.dorrarex.petka.di.PetkaComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The analytics work: the main screen's view model, when built, asks its analytics to schedule; they
 * forward it to the graph's AnalyticsScheduler, which enqueues the periodic AnalyticsWorker with WorkManager; the worker takes
 * the general, tags' and location interactors from the app's component, sets the last-detection
 * property, sends the detection statistics and resets them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsWorkerTest {
    @Test
    fun theScheduledAnalyticsWorkSendsAndResetsTheDetectionStatistics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.applicationInfo.processName = app.packageName // as a phone sets it (Robolectric leaves it unset: the manifest's meta-data)
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) } // once a JVM
        ShadowEnvironment.addExternalDir("external") // the permissions' storage check reads it
        val component = AppComponent(ApplicationDependencies(app))
        PetkaComponentHolder.component = component
        val prefs = component.providePetkaInitializationPrefs() as AppPreferences2
        prefs.detectionsSubmitted = 7
        prefs.detectionsExpired = 2

        // The main screen's view model, built by the graph as the screen's retain does, schedules the work.
        ViewModelContextHolder.current = StateKeeperDispatcher()
        RetainState.isRetaining = true
        try { component.wideFactory.get() } finally { RetainState.isRetaining = false }

        fun log() = ShadowLog.getLogsForTag("Utils_").joinToString("\n") { it.msg }
        val end = System.currentTimeMillis() + 30_000
        // The statistics are reset inside the work; its end is logged after it returns.
        while (!log().contains("CoroutineWorker AnalyticsWorker succeeded") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val log = log()
        assertTrue(log, log.contains("CoroutineWorker AnalyticsWorker succeeded"))
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("AnalyticsWorker").get().single()
        assertTrue(work.tags.contains("LAST_DETECTS_TIME_ANALYTICS_WORKER_TAG"))
        // A periodic work goes back to ENQUEUED after each run.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        assertEquals(0L, prefs.detectionsSubmitted)
        assertEquals(0L, prefs.detectionsExpired)
    }
}
