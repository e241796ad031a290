/*
 * Builds ConfigurableComponentApplication from DI connection modules and checks what its Kodein
 * graph resolves. The first test joins the Android, common UI and common service modules with a
 * dependent module that imports the Android module again. It then checks shared instances,
 * context-bound bindings and View-based lookup. The second test wires the account core, licensing
 * and their wrapper modules the way the app does and configures the native service locator. It
 * then follows data through them: the hardware id hash reaching the native side, a sign-in, the
 * hash sent again when the common service starts, and an activation refused by the local licensing
 * servers.
 */
package com.dorrarex.platform.components.common.di.core

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsProvider
import app.core.AuthComponentProvider
import app.core.AuthParams
import app.core.ComponentsMykCoreConfiguration
import app.core.SignedIn
import app.core.BaseListener
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.EnvironmentConfiguration
import app.core.HardwareIdProvider
import app.core.KsnCoreConfiguration
import app.core.KsnDiscoveryConfiguration
import app.core.ModularServiceLocator
import app.core.MykCoreConfig
import app.core.NativeInstanceConfiguration
import app.core.NetworkListenerDispatcher
import app.core.ServerEndpoints
import app.core.ServiceSetHolder
import app.core.TracerConfiguration
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.dorrarex.petka.data.myk.RevocationCheckerConfigProvider
import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule
import com.dorrarex.platform.components.myk.di.ComponentsMykDiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.instrumental.cryptography.di.WrappersInstrumentalCryptographyDiConnectionModule
import com.dorrarex.platform.components.wrappers.instrumental.network.di.WrappersInstrumentalNetworkDiConnectionModule
import com.dorrarex.platform.components.wrappers.instrumental.network.notifier.di.WrappersInstrumentalNetworkNotifierDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.discovery.di.WrappersKsnDiscoveryDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.statistics.di.WrappersKsnStatisticsDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.statistics.lin.di.WrappersKsnStatisticsLinDiConnectionModule
import com.dorrarex.platform.components.wrappers.myk.core.di.WrappersMykCoreDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.on
import androidx.work.Configuration
import androidx.work.WorkManager
import app.core.ComponentsLicensingConfiguration
import app.core.DateTime
import app.core.LicenseActivationInteractor
import com.dorrarex.platform.components.licensing.di.ComponentsLicensingDiConnectionModule
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.flow.MutableStateFlow
import localservers.LocalServers
import localservers.MykServers
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

/** The platform's DI connection modules, joined as the app joins them, resolve their bindings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigurableComponentApplicationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun platformModulesBuildOneGraph() {
        // The lambda hands the module the application for its Android bindings.
        val android = AndroidDiConnectionModule { app }
        // A module that needs the Android bindings imports that module again; it is imported once.
        val dependent = object : DiConnectionModule() {
            override fun DI.Builder.buildModule() = applyModule(android)
        }
        val component = ConfigurableComponentApplication {
            listOf(android, CommonUiConnectionModule(), CommonServiceDiConnectionModule(), dependent)
        }
        val direct = component.di.direct

        // The graph's StoreFactory must be a DefaultStoreFactory and the very instance that
        // getInstance returns by class, so both lookup paths read one binding.
        val storeFactory = direct.instance<StoreFactory>()
        assertTrue(storeFactory is DefaultStoreFactory)
        assertSame(storeFactory, component.getInstance(StoreFactory::class.java))
        assertSame(app, direct.instance<Application>())
        // The AgreementsProvider is a ServiceSetHolder whose service set must be empty in this
        // graph.
        assertTrue((direct.instance<AgreementsProvider>() as ServiceSetHolder).services.isEmpty())

        // on(app) supplies the Context to context-scoped bindings, so Resources resolves to the
        // application's own resources object.
        val onContext = component.di.on<Context>(app).direct
        assertSame(app.resources, onContext.instance<Resources>())
        assertTrue(onContext.instance<LayoutInflater>() is LayoutInflater)
        // A View reaches the Context bindings through its translator.
        assertSame(app.resources, component.di.on(View(app)).direct.instance<Resources>())
    }

    @Test
    fun accountModulesBuildTheNativeLocatorAndTheAccountInteractor() {
        // Both objects keep state within the JVM, so they are reset before wiring.
        MykAccountServer.reset()
        NativeStandIn.reset()
        // One IO scope with a SupervisorJob is shared by the device-info, licensing and account
        // configurations.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Device info, the environment, the account core's ucp folder and licensing all work under
        // filesDir/myk.
        val work = File(app.filesDir, "myk")
        // Wired as MyKDiBuilder's providers wire them.
        val android = AndroidDiConnectionModule { app }
        // Each module receives the modules it depends on as constructor arguments. The graph below
        // lists only android, common UI and account, and every other module reaches it through
        // these arguments.
        val deviceInfo = ComponentsDeviceInfoDiConnectionModule(ComponentsCommonDeviceInfoConfiguration(work, scope, null), android)
        val network = ComponentsCommonNetworkDiConnectionModule(android, CommonServiceDiConnectionModule())
        val core = WrappersCoreDiConnectionModule({ NativeInstanceConfiguration() }, { TracerConfiguration() }, { EnvironmentConfiguration(work) }, deviceInfo)
        val notifier = WrappersInstrumentalNetworkNotifierDiConnectionModule(core, network, WrappersInstrumentalNetworkDiConnectionModule(core, RevocationCheckerConfigProvider))
        // ksnCore and licensing are given the same installation id string.
        val ksnCore = WrappersKsnCoreDiConnectionModule(core, notifier) { KsnCoreConfiguration("F1B2C3D4-0000-4000-8000-000000000001") }
        val discovery = WrappersKsnDiscoveryDiConnectionModule(core, ksnCore) { KsnDiscoveryConfiguration("http://127.0.0.1/ksn") }
        val statistics = WrappersKsnStatisticsDiConnectionModule(core, ksnCore, discovery)
        // An anonymous ServerEndpoints subclass with eight local endpoints, passed to
        // MykCoreConfig together with the ucp directory and the "en" language.
        val endpoints = object : ServerEndpoints("http://127.0.0.1/di", "http://127.0.0.1/dis", "http://127.0.0.1/uis", "http://127.0.0.1/portal",
            "http://127.0.0.1/uis-realm", "http://127.0.0.1/portal-realm", "http://127.0.0.1/iap", "http://127.0.0.1/partner-uis") {}
        val mykCore = WrappersMykCoreDiConnectionModule(core, ksnCore, discovery, deviceInfo) { MykCoreConfig(File(work, "ucp"), "en", endpoints) }
        val lin = WrappersKsnStatisticsLinDiConnectionModule(core, ksnCore, discovery, statistics)
        LocalServers.start()
        // LocalServers.start publishes the base URL in a system property. The trailing slash is
        // trimmed so "$base/licensing/activate" has exactly one slash; a base ending in "/" would
        // otherwise give "//licensing".
        val base = System.getProperty(MykServers.PROPERTY)!!.trimEnd('/')
        // Licensing takes the LIN statistics, cryptography, ksnCore, device-info and network
        // modules. Its activation URL points at the local server, installation time is epoch 0,
        // both intervals are one day and both KSN statistics flags are off.
        val licensing = ComponentsLicensingDiConnectionModule(lin, WrappersInstrumentalCryptographyDiConnectionModule(core), ksnCore, deviceInfo, network) {
            ComponentsLicensingConfiguration("F1B2C3D4-0000-4000-8000-000000000001", work, applicationLocale = { Locale.US }, coroutineScope = scope,
                linRecommendInterval = 1.days, licenseRefreshInterval = 1.days, activateUrl = "$base/licensing/activate", installationTimeProvider = { DateTime.fromTimestamp(0) },
                acceptanceFacts = MutableStateFlow(null), isKsnUserIdStatisticAllowed = { false }, isKsnHardwareIdStatisticAllowed = { false }, installationSourceProviderProvider = null)
        }
        // The account module sits on top of the account core and licensing, so listing it pulls in
        // every wrapper module wired above.
        val account = ComponentsMykDiConnectionModule(mykCore, licensing) { ComponentsMykCoreConfiguration(work, scope, languageCodeProvider = { "en" }) }
        val component = ConfigurableComponentApplication {
            // The licensing module brings the KSN statistics (LIN) and cryptography wrappers' modules.
            listOf(android, CommonUiConnectionModule(), account)
        }
        val direct = component.di.direct

        // Every module's spec is in the locator's set: their keys and required modules make one graph.
        (component.getInstance(ModularServiceLocator::class.java) as ModularServiceLocator).configureModules().getOrThrow()
        // The account core was registered with the device's hardware id hash, which the device-info store keeps.
        val hardwareId = runBlocking { direct.instance<HardwareIdProvider>().getHardwareId() }
        assertEquals(64, hardwareId.hardwareSHA256Hash.length)
        assertEquals(hardwareId.hardwareSHA256Hash, NativeStandIn.hardwareIdSha256)
        assertEquals(hardwareId, runBlocking { direct.instance<HardwareIdProvider>().getHardwareId() })

        // The LIN wrapper's native module pointer must be non-zero once resolved from the graph.
        assertTrue(direct.instance<KsnStatisticsLinWrapper>().module.pointer != 0L)
        // The BaseListener set must hold exactly two services, one of them a
        // NetworkListenerDispatcher; the other one is started below.
        val services = direct.instance<Set<BaseListener>>()
        assertTrue(services.any { it is NetworkListenerDispatcher } && services.size == 2)

        // The wizard's account interactor, as the graph joins it, signs in through the account core.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val interactor = direct.instance<AuthComponentProvider>()
        // Sign-in must return SignedIn, after which the native wrapper reports the same user id
        // that the account server assigned.
        assertEquals(SignedIn, runBlocking { interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow() })
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, direct.instance<MykConnectWrapper>().getUserIdNative())
        // The wizard's end starts the common services (BaseListenersActivator): the hardware id service re-registers the device with its hash.
        NativeStandIn.hardwareIdSha256 = ""
        services.filterNot { it is NetworkListenerDispatcher }.single().start()
        // start() may return before the hash is sent, so this polls every 20 ms for up to 5
        // seconds and the assertion fails if the hash never arrives.
        val until = System.currentTimeMillis() + 5_000
        while (NativeStandIn.hardwareIdSha256.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(hardwareId.hardwareSHA256Hash, NativeStandIn.hardwareIdSha256)

        // The licensing module joined to the account core: an activation code goes to the licensing servers, which refuse it.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // getOrThrow fails only on a transport or processing error; the server's refusal arrives
        // as the ActivationCodeIsNotFound result code.
        val activation = runBlocking { direct.instance<LicenseActivationInteractor>().activate("AAAAA-BBBBB-CCCCC-DDDDD", null).getOrThrow() }
        assertEquals(LicenseResultCode.ActivationCodeIsNotFound, activation.resultCode)
    }
}
