package com.dorrarex.platform.components.myk.core

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core.MykCoreConfig
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import app.core.PortalRequest
import app.core.UrlSuccessResult
import com.dorrarex.petka.data.myk.MykNetworkConfig
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import app.core.ActivationCodeError
import app.core.AddLicenseError
import app.core.AuthParams
import app.core.LicenseInfoSuccess
import app.core.MykRegionLanguage
import app.core.RegionsRequestSucceeded
import app.core.TokenSuccess
import com.dorrarex.platform.components.myk.core.domain.models.MykLocaleStatus
import com.dorrarex.platform.wrappers.myk.core.models.MykConnectionStatusNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountServicesTest {

    /**
     * The account is created inside also, after MykCore's init has reset the server, so the reset
     * cannot wipe it. getOrThrow fails the test if the sign-in returns an error.
     */
    private fun signedIn(): MykCore = MykCore().also { core ->
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        runBlocking { core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() }
    }

    @Test
    fun regionsComeFromTheServersList() = runBlocking {
        // Regions are requested without signing in.
        val regions = (MykCore().regions.requestAvailableRegions().getOrThrow() as RegionsRequestSucceeded).regions
        // The country codes must come back in the same order as the server's list.
        assertEquals(MykAccountServer.regions.map { it.countryCode }, regions.map { it.countryCode })
        // KP is still listed, but its only language, ko-KP, has the Disallowed status.
        assertEquals(MykRegionLanguage("ko-KP", MykLocaleStatus.Disallowed), regions.single { it.countryCode == "KP" }.languages.single())
    }

    @Test
    fun theAccessTokenIsRefreshedWhenInvalidated() = runBlocking {
        val core = signedIn()
        val first = (core.accessToken.getDisToken().getOrThrow() as TokenSuccess).disToken
        // Invalidating must return a new token, and the server must no longer map the old one to
        // any account.
        val second = (core.accessToken.invalidateDisToken().getOrThrow() as TokenSuccess).disToken
        assertNotEquals(first, second)
        assertNull(MykAccountServer.accountForAccessToken(first))
        assertEquals("ann@example.com", MykAccountServer.accountForAccessToken(second)!!.email)
    }

    @Test
    fun aNewHardwareIdKeepsTheRegistration() = runBlocking {
        val core = signedIn()
        core.connectWrapper.reRegisterWithNewHardwareSha256Hash("a1b2")
        NativeStandIn.idle()
        assertEquals("a1b2", NativeStandIn.hardwareIdSha256)
        assertEquals(MykConnectionStatusNative.Connected, core.connectWrapper.getConnectionStatus())
    }

    @Test
    fun noLicenceIsFoundOrAdded() = runBlocking {
        val core = signedIn()
        // A fresh account has an empty licence list. Asking for activation code info gives an
        // error, and adding a licence fails with NoLicenseAvailable.
        assertEquals(emptyList<Any>(), (core.licenses.requestCommercialLicenses().getOrThrow() as LicenseInfoSuccess).licenseInfo)
        assertTrue(core.licenses.requestActivationCodeInfo().getOrThrow() is ActivationCodeError)
        assertEquals(ResultNative.NoLicenseAvailable, (core.licenses.addLicenseToAccount().getOrThrow() as AddLicenseError).result)
    }

    @Test
    fun portalLinksOpenTheAccountsPagesWithAFreshToken() = runBlocking {
        val core = signedIn()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The interactor shares the core's configuration, repository and connect repository, so it
        // uses the signed-in session. MykCoreConfig takes the files directory, "en" and the
        // default server endpoints.
        val links = DefaultMykUrlInteractor(core.configuration, MykCoreConfig(context.filesDir, "en", MykNetworkConfig().serverEndpoints), null,
            NetworkServiceGateway(NetworkListenerDispatcher(context, emptySet())), core.repository, core.connect)

        // The lite portal link carries its target, the signed-in account's id as userid, licenseId
        // 0 and a non-empty token.
        val lite = Uri.parse((links.requestUrl(PortalRequest.LitePortal).getOrThrow() as UrlSuccessResult).url)
        assertEquals("openmykaspersky", lite.getQueryParameter("target"))
        assertEquals(NativeStandIn.accountId, lite.getQueryParameter("userid"))
        assertEquals("0", lite.getQueryParameter("licenseId"))
        assertTrue(lite.getQueryParameter("token")!!.isNotEmpty())
        // The account-deletion link is told apart by its kpctarget parameter. The share link must
        // carry a token as well.
        val deletion = Uri.parse((links.requestUrl(PortalRequest.DeleteAccount).getOrThrow() as UrlSuccessResult).url)
        assertEquals("DeleteAccount", deletion.getQueryParameter("kpctarget"))
        assertTrue((links.requestUrl(PortalRequest.Share).getOrThrow() as UrlSuccessResult).url.contains("token="))
    }
}

