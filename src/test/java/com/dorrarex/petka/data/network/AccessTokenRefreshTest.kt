/*
 * Signs an account in through MykCore against the local servers. It then requests the pet list
 * through an OkHttp client that carries DistokenInterceptor with the core's access token. After
 * the clock moves two hours on, the request must still return 200. The token held by NativeStandIn
 * must also have changed, and the account server must map the new token back to the same account.
 */
package com.dorrarex.petka.data.network

import android.app.Application
import android.os.SystemClock
import app.core.AuthParams
import app.core.ServerConfig
import com.dorrarex.platform.components.myk.core.MykCore
import javax.inject.Provider
import localservers.LocalServers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

/** The app's servers refuse an access token that has expired; the app's interceptor gets a new one from the account and asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessTokenRefreshTest {
    @Test
    fun anExpiredAccessTokenIsRenewedAndTheRequestRepeated() {
        LocalServers.start()
        LocalServers.reset()
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        kotlinx.coroutines.runBlocking { core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() }
        // The Provider reads core.accessToken each time it is asked, so the interceptor sees the
        // token after it is renewed.
        val http = OkHttpClient.Builder().addInterceptor(DistokenInterceptor(Provider { core.accessToken })).build()
        fun pets() = http.newCall(Request.Builder().url(ServerConfig().apiBaseUrl + "v1/pets").build()).execute().use { it.code }

        assertEquals(200, pets())
        // Kept to compare with the token held after the clock jump.
        val first = NativeStandIn.accessToken
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 2 * 3_600_000L) // two hours pass

        assertEquals(200, pets())
        assertNotEquals(first, NativeStandIn.accessToken)
        assertEquals("ann@example.com", MykAccountServer.accountForAccessToken(NativeStandIn.accessToken!!)!!.email)
    }
}
