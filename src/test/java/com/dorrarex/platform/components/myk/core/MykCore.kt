package com.dorrarex.platform.components.myk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.ComponentsMykCoreConfiguration
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.KsnCoreConfiguration
import app.core.KsnDiscoveryConfiguration
import app.core.MykCoreConfig
import app.core.ServerEndpoints
import com.dorrarex.petka.data.myk.RevocationCheckerConfigProvider
import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.android.AndroidDiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule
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
import java.io.File
import app.core.UisSettings
import app.core.WebSsoSettings
import app.core.YandexSsoSettings
import com.dorrarex.platform.components.myk.auth.sso.api.ProviderType
import com.dorrarex.platform.components.myk.auth.sso.di.SsoDiConnectionModule
import app.core.ConfigProviderImpl
import app.core.EnvironmentConfiguration
import app.core.LocatorModule
import app.core.LocatorPointer
import app.core.NativeInstanceConfiguration
import app.core.TracerConfiguration
import com.dorrarex.platform.components.common.deviceinfo.domain.DeviceInfoProviderImpl
import com.dorrarex.platform.components.myk.core.data.AccountInfoRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import com.dorrarex.platform.components.myk.core.data.MykDisTokenRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRegionRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykSessionRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.disToken.MykDisTokenInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.licenseinterop.LicenseMykInteropInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.region.MykRegionInteractorImpl
import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import com.dorrarex.platform.wrappers.nativecore.locator.MobileServiceLocatorNativeInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

/** The account core as its bindings build it, over the native library's stand-in (fresh accounts, unregistered device). */
internal class MykCore {
    /**
     * This block comes before every property, so the reset happens before the locator and wrappers
     * below are created; initializers run in declaration order.
     */
    init {
        MykAccountServer.reset()
        NativeStandIn.reset()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A single native locator is created. Every wrapper below shares its pointer through one
     * LocatorModule, so they all work on the same native instance.
     */
    private val locator = MobileServiceLocatorNativeInstance(NativeInstanceConfiguration(), TracerConfiguration(), EnvironmentConfiguration(context.filesDir))
    private val module = LocatorModule(LocatorPointer(locator.nativePointer))
    /**
     * With SupervisorJob, a failing child job does not cancel the scope's other jobs.
     */
    val configuration = ComponentsMykCoreConfiguration(
        workDirectory = context.filesDir,
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        languageCodeProvider = { "en" },
    )
    /**
     * One data store is shared by the connect repository and the account info repository.
     */
    private val dataStore = MykDataStoreImpl(configuration)
    val connectWrapper = MykConnectWrapper(module, ConfigProviderImpl(DeviceInfoProviderImpl(context)))
    /**
     * The portal-token repository and the account info repository are both built on this one
     * connect repository.
     */
    val connect = MykConnectRepositoryImpl(connectWrapper, configuration, dataStore)
    val repository = MykRepositoryImpl(MykPortalAuthTokenWrapper(module), connect)
    val licenses = MykLicenseRepositoryImpl(MykLicenseWrapper(module), MykAddLicenseWrapper(module), MykLicenseInfoWrapper(module))
    val accountInfo = AccountInfoRepositoryImpl(MykAccountInfoWrapper(module), dataStore, connect)
    /**
     * The connection interactor combines the portal repository, the session repository, the
     * configuration, the account info and the licence interop. The interop is built on the same
     * repository and licences, with null as its last argument.
     */
    val interactor = MykConnectionInteractorImpl(
        repository,
        MykSessionRepositoryImpl(MykSessionWrapper(module), configuration),
        configuration,
        accountInfo,
        LicenseMykInteropInteractorImpl(repository, licenses, null),
    )
    /**
     * Regions and the access token each get a repository over their own wrapper on the shared
     * module.
     */
    val regions = MykRegionInteractorImpl(MykRegionRepositoryImpl(MykRegionWrapper(module)))
    val accessToken = MykDisTokenInteractorImpl(MykDisTokenRepositoryImpl(MykDisTokenWrapper(module)))
}

/** The account core's DI modules as MyKDiBuilder's providers wire them (fresh accounts): [account] and the others the graph lists. */
internal class MykCoreModules(app: Application) {
    /**
     * The same reset as in MykCore, done before any module is built.
     */
    init {
        MykAccountServer.reset()
        NativeStandIn.reset()
    }

    /**
     * The work directory lies under the app's files directory. The native environment uses it, and
     * the account core's config puts its "ucp" directory inside it.
     */
    private val work = File(app.filesDir, "myk")
    /**
     * One scope is shared by device info, the account core configuration and the SSO module.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val android = AndroidDiConnectionModule { app }
    private val deviceInfo = ComponentsDeviceInfoDiConnectionModule(ComponentsCommonDeviceInfoConfiguration(work, scope, null), android)
    private val network = ComponentsCommonNetworkDiConnectionModule(android, CommonServiceDiConnectionModule())
    /**
     * Each configuration comes from a lambda that builds a new object every time the module calls
     * it.
     */
    private val core = WrappersCoreDiConnectionModule({ NativeInstanceConfiguration() }, { TracerConfiguration() }, { EnvironmentConfiguration(work) }, deviceInfo)
    /**
     * The instrumental network module, built with RevocationCheckerConfigProvider, is passed into
     * the network notifier together with the native core and the common network.
     */
    private val notifier = WrappersInstrumentalNetworkNotifierDiConnectionModule(core, network, WrappersInstrumentalNetworkDiConnectionModule(core, RevocationCheckerConfigProvider))
    private val ksnCore = WrappersKsnCoreDiConnectionModule(core, notifier) { KsnCoreConfiguration("F1B2C3D4-0000-4000-8000-000000000001") }
    private val discovery = WrappersKsnDiscoveryDiConnectionModule(core, ksnCore) { KsnDiscoveryConfiguration("http://127.0.0.1/ksn") }
    private val endpoints = object : ServerEndpoints("http://127.0.0.1/di", "http://127.0.0.1/dis", "http://127.0.0.1/uis", "http://127.0.0.1/portal",
        "http://127.0.0.1/uis-realm", "http://127.0.0.1/portal-realm", "http://127.0.0.1/iap", "http://127.0.0.1/partner-uis") {}
    private val mykCore = WrappersMykCoreDiConnectionModule(core, ksnCore, discovery, deviceInfo) { MykCoreConfig(File(work, "ucp"), "en", endpoints) }
    /**
     * The account module is built over the account core wrappers, with null as its second argument
     * and the shared work directory, scope and "en".
     */
    val account = ComponentsMykDiConnectionModule(mykCore, null) { ComponentsMykCoreConfiguration(work, scope, languageCodeProvider = { "en" }) }
    /** The SSO module as SsoDiConnectionModuleProvider builds it (the web sign-in's preselected providers). */
    val sso = SsoDiConnectionModule(network, android, UisSettings(),
        WebSsoSettings(listOf(ProviderType.AccountPortal.Yandex to true, ProviderType.AccountPortal.VK to true)), YandexSsoSettings()) { scope }
    /**
     * Lists the remaining modules a graph imports alongside account and sso: Android, the KSN
     * statistics modules and the cryptography wrappers.
     */
    val others = listOf(android, WrappersKsnStatisticsLinDiConnectionModule(core, ksnCore, discovery, WrappersKsnStatisticsDiConnectionModule(core, ksnCore, discovery)),
        WrappersInstrumentalCryptographyDiConnectionModule(core))
}
