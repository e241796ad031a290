package com.dorrarex.platform.components.myk.core

import android.app.Application
import app.core.AuthParams
import app.core.AuthState2
import app.core.RegistrationData
import app.core.SignedIn
import app.core.UnregisteredState
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceRegistrationTest {

    @Test
    fun aQrCodesDeviceTokenSignsInOnce() = runBlocking {
        val core = MykCore()
        val account = MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")!!
        val token = MykAccountServer.issueDeviceRegistrationToken(account)

        assertEquals(SignedIn, core.interactor.signInWithDeviceToken(AuthParams(token)).getOrThrow())
        assertEquals(account.id, NativeStandIn.accountId)
        core.interactor.unregister()
        assertTrue(core.interactor.signInWithDeviceToken(AuthParams(token)).getOrThrow() != SignedIn)
    }

    @Test
    fun autoLoginWithAnotherAppsRegistrationData() = runBlocking {
        val core = MykCore()
        val account = MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")!!

        assertEquals(AuthState2.InvalidRegistrationData, core.interactor.signInByRegistrationData(RegistrationData("ann@example.com", "made-up")).getOrThrow())
        val data = MykAccountServer.issueExchangeData(account)
        assertEquals(SignedIn, core.interactor.signInByRegistrationData(RegistrationData("ann@example.com", data)).getOrThrow())
    }

    @Test
    fun signingOutUnregistersTheDevice() = runBlocking {
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow()

        core.interactor.unregister().getOrThrow()
        assertTrue(core.connect.connectionStatusFlow.first() is UnregisteredState)
        assertEquals(MykConnectionStatusNative.Unregistered, NativeStandIn.status)
    }
}
