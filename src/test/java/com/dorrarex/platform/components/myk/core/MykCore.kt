package com.dorrarex.platform.components.myk.core

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.ComponentsMykCoreConfiguration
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
    init {
        MykAccountServer.reset()
        NativeStandIn.reset()
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val locator = MobileServiceLocatorNativeInstance(NativeInstanceConfiguration(), TracerConfiguration(), EnvironmentConfiguration(context.filesDir))
    private val module = LocatorModule(LocatorPointer(locator.nativePointer))
    val configuration = ComponentsMykCoreConfiguration(
        workDirectory = context.filesDir,
        coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
        languageCodeProvider = { "en" },
    )
    private val dataStore = MykDataStoreImpl(configuration)
    val connectWrapper = MykConnectWrapper(module, ConfigProviderImpl(DeviceInfoProviderImpl(context)))
    val connect = MykConnectRepositoryImpl(connectWrapper, configuration, dataStore)
    val repository = MykRepositoryImpl(MykPortalAuthTokenWrapper(module), connect)
    val licenses = MykLicenseRepositoryImpl(MykLicenseWrapper(module), MykAddLicenseWrapper(module), MykLicenseInfoWrapper(module))
    val accountInfo = AccountInfoRepositoryImpl(MykAccountInfoWrapper(module), dataStore, connect)
    val interactor = MykConnectionInteractorImpl(
        repository,
        MykSessionRepositoryImpl(MykSessionWrapper(module), configuration),
        configuration,
        accountInfo,
        LicenseMykInteropInteractorImpl(repository, licenses, null),
    )
    val regions = MykRegionInteractorImpl(MykRegionRepositoryImpl(MykRegionWrapper(module)))
    val accessToken = MykDisTokenInteractorImpl(MykDisTokenRepositoryImpl(MykDisTokenWrapper(module)))
}
