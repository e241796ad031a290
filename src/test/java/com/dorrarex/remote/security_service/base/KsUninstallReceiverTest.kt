package com.dorrarex.remote.security_service.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The companion security app is removed: the system's PACKAGE_REMOVED reaches the manifest's
 * KsUninstallReceiver, which records it through the security-service helper; another package's
 * removal records nothing. Robolectric registers the manifest's receivers by action alone (their
 * filters lose the "package" scheme), so the test hands the package's intent to the receivers the
 * manifest registers for the action, as the system would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KsUninstallReceiverTest {
    @Test
    fun removingTheCompanionAppIsRecordedAndAnotherAppIsNot() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("security_service", Context.MODE_PRIVATE)

        val receivers = shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_PACKAGE_REMOVED))
        assertEquals(listOf(KsUninstallReceiver::class.java), receivers.map { it.javaClass })
        val removed = { pkg: String ->
            receivers.forEach { it.onReceive(app, Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg"))) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        removed("com.example.other")
        assertFalse(prefs.getBoolean("uninstalled", false))

        removed("com.evvania.free")
        assertTrue(prefs.getBoolean("uninstalled", false))
    }
}
