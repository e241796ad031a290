/*
 * Builds the RssManager through SwitchingFactory with the Robolectric application context and
 * checks how it reacts to the companion app's state. With no package installed,
 * getLinkedAppService throws KisaNotInstalled and sendLinkedTags returns without throwing. Once
 * the package is registered with the shadow package manager, the same call throws
 * KisaNotConfigured.
 */
package com.dorrarex.petka.data

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.core.DispatchersProvider
import app.core.RssManager
import app.core.SwitchingFactory
import com.dorrarex.petka.data.rss.client.RssManagerException
import com.dorrarex.remote.linkedapp.PetkaLinkedTag
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The companion security app link as the graph builds it (RssManagerImpl): without the app it says
 * so and sends nothing; with the app installed but its subscriber service off, it is not set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanionAppLinkTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The factory result is cast to RssManager, so if get() returns another type, creating the
     * test instance fails with ClassCastException.
     */
    private val link = SwitchingFactory(Provider { context }, Provider { DispatchersProvider() }, 10).get() as RssManager

    @Test
    fun withoutTheCompanionAppNothingIsSent() = runBlocking {
        // assertThrows takes a plain lambda, so the suspend call needs its own nested runBlocking.
        assertThrows(RssManagerException.KisaNotInstalled::class.java) { runBlocking { link.getLinkedAppService() } }
        link.sendLinkedTags(arrayListOf(PetkaLinkedTag("C0:FF:EE:00:00:07")))
    }

    @Test
    fun anInstalledCompanionAppWithItsServiceOffIsNotSetUp() {
        // Only the package and its application info are registered and no services are declared,
        // which is the state expected to give KisaNotConfigured.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.evvania.free"
            applicationInfo = ApplicationInfo().apply { packageName = "com.evvania.free" }
        })
        assertThrows(RssManagerException.KisaNotConfigured::class.java) { runBlocking { link.getLinkedAppService() } }
    }
}
