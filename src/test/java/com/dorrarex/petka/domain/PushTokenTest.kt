package com.dorrarex.petka.domain

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorrarex.data.hms.PushKitMessagingService
import com.dorrarex.petka.PetkaApplication
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.nativeapp.NativeStandIn

/**
 * The push token is reported: the app starts on a device with HMS Core, registers for Push Kit, and
 * the token Push Kit hands to PushKitMessagingService goes through the notification center's
 * TokenRegistrationAction to the account client's report (the native stand-in keeps it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PushTokenTest.HmsDevice::class)
class PushTokenTest {
    /** The app as the manifest names it, on a device where HMS Core (com.huawei.hwid) is installed. */
    class HmsDevice : PetkaApplication() {
        override fun attachBaseContext(base: Context) {
            super.attachBaseContext(base)
            LocalServers.start()
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("external") // the permissions' storage check reads it
            // The phone is online: its network has internet and is validated (the registration waits for that).
            val connectivity = base.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
            shadowOf(base.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.huawei.hwid"
                applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid" }
            })
        }
    }

    @Test
    fun aNewPushKitTokenIsReported() {
        ApplicationProvider.getApplicationContext<PetkaApplication>()
        val service = Robolectric.buildService(PushKitMessagingService::class.java).create().get()
        val end = System.currentTimeMillis() + 60_000
        // Push Kit may hand the token before the app has registered; it hands it again on refresh.
        while (NativeStandIn.pushRegistrations["hms"] == null && System.currentTimeMillis() < end) {
            service.onNewToken("hms-token-1")
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertEquals("hms-token-1", NativeStandIn.pushRegistrations["hms"])
    }
}
