/*
 * Tests the licensing component against the local licensing servers in LocalServers.myk.
 * repository() resets the native and server state and builds LicenseActivationRepositoryImpl with
 * URLs pointing at those servers. It also assigns configuration, which interactor() reuses for the
 * ticket store, the ticket repository and LicenseActivationInteractorImpl, so repository() must
 * run before anything reads configuration. The tests follow an activation code through the
 * repository, the interactor, the trial and referrer auto-activation stores, and a refresh of a
 * saved ticket. They check result codes, the requests the server recorded, and that ticketFlow
 * stays null.
 */
package com.dorrarex.platform.components.licensing

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import app.core.AuthParams
import app.core.AutoActivationNews
import app.core.ExecuteLicenseIntent
import app.core.LicenseNotActivated
import app.core.ReferrerArgs
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.AutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.activation.autoactivation.store.DefaultAutoActivationStore
import app.core.MykUrlInteractor
import app.core.PortalRequest
import app.core.TechnicalSupportContact
import app.core.TrialAutoActivationArgs
import app.core.TrialExecuteIntent
import app.core.UrlLauncher
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.DefaultTrialAutoActivationStore
import com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.store.TrialAutoActivationExecutor
import com.dorrarex.platform.components.myk.auth.collectLabels
import com.dorrarex.platform.components.myk.auth.idleUntil
import app.core.TicketRawDto
import com.dorrarex.platform.components.licensing.data.LicenseDataStoreImpl
import com.dorrarex.platform.components.licensing.data.LicenseTicketRepositoryImpl
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.core.MykCore
import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertNull
import standin.myk.MykAccountServer
import androidx.test.core.app.ApplicationProvider
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import app.core.CertificatesHolder
import app.core.CertificatesProvider
import app.core.CommonNetworkConfiguration
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.ComponentsLicensingConfiguration
import app.core.ConfigProviderImpl
import app.core.DateTime
import app.core.EnvironmentConfiguration
import app.core.HardwareIdProvider
import app.core.KsnCoreLocatorModule
import app.core.LocatorPointer
import app.core.NativeInstanceConfiguration
import app.core.TracerConfiguration
import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.deviceinfo.domain.DeviceInfoProviderImpl
import com.dorrarex.platform.components.common.di.core.ConfigurableComponentApplication
import com.dorrarex.platform.components.common.network.HttpClientProviderImpl
import com.dorrarex.platform.components.common.network.models.CertificateType
import com.dorrarex.platform.components.licensing.data.LicenseActivationRepositoryImpl
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import com.dorrarex.platform.wrappers.nativecore.locator.MobileServiceLocatorNativeInstance
import java.io.File
import java.security.cert.Certificate
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import localservers.MykServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensingServersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Assigned by repository(); reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var configuration: ComponentsLicensingConfiguration

    /** The licensing servers' repository as the component builds it, its URLs set to the local servers. */
    private fun repository(): LicenseActivationRepositoryImpl {
        // The resets run on every build, so each test's assertions on the recorded licensing
        // requests cover only its own calls.
        NativeStandIn.reset()
        LocalServers.start()
        LocalServers.myk.reset()
        val base = System.getProperty(MykServers.PROPERTY)!!.trimEnd('/')
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val work = File(app.filesDir, "licensing")
        val android = AndroidDiConnectionModule { app }
        val deviceInfo = ComponentsDeviceInfoDiConnectionModule(ComponentsCommonDeviceInfoConfiguration(work, scope, null), android)
        // A separate graph of just the Android and device-info modules supplies the
        // HardwareIdProvider.
        val hardwareIds = ConfigurableComponentApplication { listOf(android, deviceInfo) }.di.direct.instance<HardwareIdProvider>()
        // The native locator over the licensing work directory; its pointer backs the
        // KsnTimeControlWrapper passed to the repository below.
        val locator = MobileServiceLocatorNativeInstance(NativeInstanceConfiguration(), TracerConfiguration(), EnvironmentConfiguration(work))
        // All four licensing URLs are paths under the local base. Both intervals are one day,
        // installation time is epoch 0 and both KSN statistics flags are off.
        configuration = ComponentsLicensingConfiguration(
            installationId = "F1B2C3D4-0000-4000-8000-000000000002", workDirectory = work, applicationLocale = { Locale.US },
            coroutineScope = scope, linRecommendInterval = 1.days, licenseRefreshInterval = 1.days,
            activateUrl = "$base/licensing/activate", simulateUrl = "$base/licensing/simulate", refreshUrl = "$base/licensing/refresh",
            deactivateUrl = "$base/licensing/cancel", installationTimeProvider = { DateTime.fromTimestamp(0) },
            acceptanceFacts = MutableStateFlow(null), isKsnUserIdStatisticAllowed = { false }, isKsnHardwareIdStatisticAllowed = { false },
            installationSourceProviderProvider = null,
        )
        // The HTTP client holder is given an empty trusted-certificate map.
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        return LicenseActivationRepositoryImpl(configuration, KsnTimeControlWrapper(KsnCoreLocatorModule(LocatorPointer(locator.nativePointer))),
            DeviceInfoProviderImpl(app), hardwareIds, HttpClientProviderImpl(CommonNetworkConfiguration(), CertificatesHolder(certificates)))
    }

    @Test
    fun anActivationCodeIsRefusedAndNoTicketComes() = runBlocking {
        val repository = repository()
        val base = System.getProperty(MykServers.PROPERTY)!!.trimEnd('/')

        // Both calls pass the code, its URL and "dis-token" as the DIS token. getOrThrow fails the
        // test only on a transport error; the refusal itself comes back as a result code.
        val activation = repository.activate("AAAAA-BBBBB-CCCCC-DDDDD", "$base/licensing/activate", null, null, "dis-token").getOrThrow()
        val simulation = repository.simulate("AAAAA-BBBBB-CCCCC-DDDDD", "$base/licensing/simulate", null, "dis-token").getOrThrow()

        assertEquals(ResultCodeDto.ACTIVATION_CODE_IS_NOT_FOUND, activation.resultCode)
        assertEquals(ResultCodeDto.ACTIVATION_CODE_IS_NOT_FOUND, simulation.resultCode)
        // The first recorded request must be the activation, and its body must carry both the code
        // and the installation id from configuration.
        val (operation, body) = LocalServers.myk.licensingRequests.first()
        assertEquals("activate", operation)
        assertTrue(body.contains("AAAAA-BBBBB-CCCCC-DDDDD") && body.contains("F1B2C3D4-0000-4000-8000-000000000002"))
    }

    /** The licensing component's interactor over its ticket store, the servers' repository and a signed-in account's DIS token. */
    private fun interactor(): LicenseActivationInteractorImpl {
        // repository() runs first, so configuration is set before the store and ticket repository
        // read it.
        val repository = repository()
        val core = MykCore()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        // The signed-in MykCore is what lets core.accessToken supply the DIS token that the
        // interactor sends.
        runBlocking { core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() }
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) } // once a JVM
        val store = LicenseDataStoreImpl(configuration)
        val certificates = object : CertificatesProvider { override val trustedCerts = emptyMap<CertificateType, Certificate>() }
        // The ticket repository joins the cryptography wrapper, configuration, the license store,
        // the certificates and a time-control wrapper; the same store also goes to the interactor.
        val tickets = LicenseTicketRepositoryImpl(InstrumentalCryptographyWrapper(), configuration, store, certificates, KsnTimeControlWrapper(KsnCoreLocatorModule(LocatorPointer(0))))
        return LicenseActivationInteractorImpl(tickets, configuration, repository, core.accessToken, store, app)
    }

    @Test
    fun theTrialAndReferrerAutoActivationsShowTheLicensingsRefusal() {
        val interactor = interactor()
        // Portal URL requests always fail and support sends always return false.
        val portal = object : MykUrlInteractor { override suspend fun requestUrl(request: PortalRequest) = Result.failure<Nothing>(IllegalStateException()) }
        val support = object : TechnicalSupportContact { override suspend fun send(activationCode: String, errorCode: Int) = false }
        // The store hands a value to the executor factory, which passes it as the executor's last
        // argument.
        val store = DefaultTrialAutoActivationStore(DefaultStoreFactory(), {
            TrialAutoActivationExecutor(interactor, portal, UrlLauncher(app), support, it)
        }, TrialAutoActivationArgs("TRIAL-11111-22222-33333"))
        // Labels are collected before the intent is sent, so the refusal label is captured.
        val labels = store.collectLabels()

        store.accept(TrialExecuteIntent)
        // idleUntil waits for the first label. The labels must then be exactly one
        // LicenseNotActivated carrying ActivationCodeIsNotFound, and the last server request must
        // be an activation.
        idleUntil { labels.isNotEmpty() }
        assertEquals(listOf(LicenseNotActivated(LicenseResultCode.ActivationCodeIsNotFound)), labels)
        assertEquals("activate", LocalServers.myk.licensingRequests.last().first)

        // The install referrer's code, activated by the auto-activation dialog, is refused the same way.
        val referrer = DefaultAutoActivationStore(DefaultStoreFactory(), { AutoActivationExecutor(interactor, portal, UrlLauncher(app), support, it) },
            ReferrerArgs("REFER-11111-22222-33333"))
        // The referrer store is driven the same way: collect first, then send the intent, then
        // wait.
        val news = referrer.collectLabels()
        referrer.accept(ExecuteLicenseIntent)
        idleUntil { news.isNotEmpty() }
        // The referrer path reports the same refusal as LicenseActivationError, and neither
        // attempt leaves a ticket in ticketFlow.
        assertEquals(listOf(AutoActivationNews.LicenseActivationError(LicenseResultCode.ActivationCodeIsNotFound)), news)
        assertNull(runBlocking { interactor.ticketFlow.first() })
    }

    @Test
    fun aCodeEnteredInTheLicencesListIsRefusedAndTheTrialStaysUntried() = runBlocking {
        val interactor = interactor()

        // activate wraps the refusal in a result object, while simulate returns the result code
        // itself.
        val activation = interactor.activate("AAAAA-BBBBB-CCCCC-DDDDD", null).getOrThrow()
        assertEquals(LicenseResultCode.ActivationCodeIsNotFound, activation.resultCode)
        assertEquals(LicenseResultCode.ActivationCodeIsNotFound, interactor.simulate("AAAAA-BBBBB-CCCCC-DDDDD", null).getOrThrow())
        // Exactly two requests, activation then simulation, and the activation body must contain a
        // disToken field.
        assertEquals(listOf("activate", "simulate"), LocalServers.myk.licensingRequests.map { it.first })
        assertTrue(LocalServers.myk.licensingRequests.first().second.contains("\"disToken\":\""))
        assertNull(interactor.ticketFlow.first())
        // The refused code is still stored as the last activation code, and the trial stays
        // available.
        assertEquals("AAAAA-BBBBB-CCCCC-DDDDD", interactor.ticketRepository.getLastActivationCode())
        assertTrue(interactor.isTrialAvailable())
    }

    @Test
    fun theRefreshWorkersRefreshIsRefusedAndAnUnsignedTicketNeverPasses() = runBlocking {
        val interactor = interactor()
        val header = """{"CompressionType":"0","Data":"e30","SigningMode":"0","HmacKeyId":"k1","HmacSignature":"AAAA"}"""
        // A raw ticket with this header and body is saved directly, with an empty list. ticketFlow
        // must still give null, so the saved ticket is not exposed.
        interactor.ticketRepository.saveTicket(TicketRawDto(header, "eyJMaWNlbnNlSWQiOiIxIiwiTGljZW5zZVR5cGUiOiJUcmlhbCJ9", 0), emptyList())

        assertNull(interactor.ticketFlow.first())
        // updateLicenseInfo must send exactly one refresh request whose body contains the header's
        // Data value. The server's refusal comes back as ActivationCodeIsNotFound, and the ticket
        // stays hidden afterwards.
        assertEquals(LicenseResultCode.ActivationCodeIsNotFound, interactor.updateLicenseInfo().getOrThrow())
        val (operation, body) = LocalServers.myk.licensingRequests.single()
        assertEquals("refresh", operation)
        assertTrue(body.contains("e30"))
        assertNull(interactor.ticketFlow.first())
    }
}

