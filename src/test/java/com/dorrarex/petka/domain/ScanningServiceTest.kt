/*
 * Runs the scanning path end to end against local servers. The interactor is built directly with
 * both flags set, and the test polls for the service it starts. It then builds that service with
 * Robolectric from the started intent, sets its dependencies by hand and calls onStartCommand. An
 * advertisement from an installed device is awaited at the geo server by the tag's hash, and
 * destroying the service is checked to stop the scan.
 */
package com.dorrarex.petka.domain

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.core.AppPreferences2
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.TestTag
import com.google.gson.Gson
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Background scanning: with the first run done (the scan is on) and the permissions granted, the
 * scanning interactor starts ScanningService; the service goes to the foreground with its
 * notification and starts the system scan; the stand-in tag's advertisement reaches
 * KtagScanBroadcastReceiver and its detection is posted to the tracker stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanningServiceTest {
    @Test
    fun theScanServiceHearsATagAndPostsItToTheTracker() {
        // reset before the run, so the detection list checked below starts from this test.
        LocalServers.start()
        LocalServers.reset()
        KtagTestEnvironment.bluetoothOn()
        // This latitude is the one checked on the posted detection.
        KtagTestEnvironment.locatedAt(59.93, 30.31)
        val context = KtagTestEnvironment.context
        val app = context as Application
        val tag = TestTag(tag = "C0:FF:EE:00:33:44")
        val device = tag.device().install(context)

        val prefs = AppPreferences2(context, Gson()).apply { isFrwCompleted = true; scanStarted = true }
        val permissions = KtagTestEnvironment.permissionsGranted()
        val detection = KtagTestEnvironment.detectionInteractor()
        val scope = CoroutineScope(Dispatchers.IO)
        // As the app's component builds it (case 5 of ComponentFactory): it starts the service.
        ScanningInteractorImpl(detection, context, prefs, permissions, scope)
        // The start happens off the test thread, so the shadow application is polled every 100 ms
        // for up to 10 s, idling the main looper in between.
        val deadline = System.currentTimeMillis() + 10_000
        var started = shadowOf(app).nextStartedService
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(app).nextStartedService
        }
        assertNotNull("the scanning interactor started no service", started)
        assertEquals(ScanningService::class.java.name, started!!.component!!.className)
        assertEquals(1, started.getIntExtra("EXTRA_SCAN_MODE", 0))

        // What AppComponent.inject(ScanningService) hands the service.
        val controller = Robolectric.buildService(ScanningService::class.java, started)
        val service = controller.get()
        // Set before onStartCommand, after which the scan flag and the foreground notification are
        // checked; the notifications repository shares the test's IO scope.
        service.ktagsDetectionInteractor = detection
        service.permissionsInteractor = permissions
        service.notificationsRepository = NotificationsRepositoryImpl(context, scope)
        service.onStartCommand(started, 0, 1)
        assertTrue("the scan did not start", detection.bluetoothEnabledState.value)
        val foreground = shadowOf(service).lastForegroundNotification
        assertEquals("Looking for tags nearby", shadowOf(foreground).contentText)
        // A notification channel with id "3" must exist once the foreground notification is
        // posted.
        assertTrue((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notificationChannels.any { it.id == "3" })

        // A short pause before advertising; then the main looper is idled so the scan result
        // broadcast is delivered.
        Thread.sleep(300)
        device.advertise(context)
        shadowOf(Looper.getMainLooper()).idle()
        // Detections are matched by the tag's advertisement hash Base64-encoded, polled every 200
        // ms for up to 45 s.
        val hash = Base64.getEncoder().encodeToString(tag.adHash)
        val end = System.currentTimeMillis() + 45_000
        while (LocalServers.geo.detections.none { it.hash == hash } && System.currentTimeMillis() < end) Thread.sleep(200)
        val posted = LocalServers.geo.detections.filter { it.hash == hash }
        assertTrue("the tracker got ${LocalServers.geo.detections.size} detections", posted.isNotEmpty())
        // The last matching detection is used, since the tag may be reported more than once.
        assertEquals(59.93, posted.last().latitude, 1e-6)

        // Destroying the service must set bluetoothEnabledState back to false.
        controller.destroy()
        assertTrue(!detection.bluetoothEnabledState.value)
    }
}
