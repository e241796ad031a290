package com.dorrarex.platform.components.licensing.di

import android.content.Context
import app.core.AppContextHolder
import app.core.BindingContext
import app.core.ComponentContext
import app.core.ContextHolder3
import app.core.DiModuleBuilder
import app.core.KsnTimeControlProvider
import app.core.KsnTimeControlProviderImpl
import app.core.LicenseController
import app.core.LicenseInfoProvider
import app.core.LicenseNotifier
import app.core.LicenseRenewalPolicy
import app.core.LicenseRepository
import app.core.LicenseStorage
import app.core.LicenseValidator
import app.core.LicensingConfiguration
import app.core.NetworkStatusProvider
import app.core.NullNotifier
import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.licensing.domain.LicenseStatisticsServiceImpl
import com.dorrarex.platform.components.wrappers.instrumental.cryptography.di.WrappersInstrumentalCryptographyDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.statistics.lin.di.WrappersKsnStatisticsLinDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.inBindSet
import org.kodein.di.instance
import org.kodein.di.singleton
import app.core.instance

/**
 * DI connection module for licensing functionality.
 *
 * @param componentsLicensingConfigurationProvider Provides licensing configuration based on DI context
 */
class ComponentsLicensingDiConnectionModule(
    private val wrappersKsnStatisticsLinDiConnectionModule: WrappersKsnStatisticsLinDiConnectionModule,
    private val wrappersInstrumentalCryptographyDiConnectionModule: WrappersInstrumentalCryptographyDiConnectionModule,
    private val wrappersKsnCoreDiConnectionModule: WrappersKsnCoreDiConnectionModule,
    private val componentsDeviceInfoDiConnectionModule: ComponentsDeviceInfoDiConnectionModule,
    private val componentsCommonNetworkDiConnectionModule: ComponentsCommonNetworkDiConnectionModule,
    private val componentsLicensingConfigurationProvider: BindingContext.() -> LicensingConfiguration
) : DiConnectionModule() {

    override fun DiModuleBuilder.buildModule() {
        // Apply dependencies
        applyModule(wrappersKsnStatisticsLinDiConnectionModule)
        applyModule(wrappersInstrumentalCryptographyDiConnectionModule)
        applyModule(wrappersKsnCoreDiConnectionModule)
        applyModule(componentsDeviceInfoDiConnectionModule)
        applyModule(componentsCommonNetworkDiConnectionModule)

        // Licensing configuration provider
        bindProvider<LicensingConfiguration> { componentsLicensingConfigurationProvider() }

        // License controller
        inBindSet<LicenseController> {
            // Wrapping in singleton makes every read of the LicenseController set return the same
            // controller rather than calling getLicenseController again.
            add { singleton { ComponentsLicensing.getLicenseController() } }
        }

        // Context provider
        bindSingleton<ComponentContext> { ComponentsContextJava.getContext() }
        // License info provider
        bindSingleton<LicenseInfoProvider> { ComponentsLicensingJava.getLicenseInfoProvider() }
        // Each bindSingleton calls its getter only on first retrieval and then reuses that result
        // for the container's lifetime.
        bindSingleton<LicenseRenewalPolicy> { ComponentsLicensingJava.getLicenseRenewalPolicy() }
        bindSingleton<LicenseRepository> { ComponentsLicensingJava.getLicenseRepository() }
        bindSingleton<LicenseValidator> { ComponentsLicensingJava.getLicenseValidator() }
        bindSingleton<LicenseStorage> { ComponentsLicensingJava.getLicenseStorage() }
        bindSingleton<NetworkStatusProvider> { ComponentsLicensingJava.getNetworkStatusProvider() }

        // KsnTimeControlProvider
        bindSingleton<KsnTimeControlProvider> {
            // This is resolved lazily on first retrieval of KsnTimeControlProvider. If no
            // KsnTimeControlWrapper is bound in the container, that retrieval fails.
            val ksnTimeControlWrapper = instance<KsnTimeControlWrapper>()
            KsnTimeControlProviderImpl(ksnTimeControlWrapper)
        }

        // Context holder handed to the notifier factory
        bindProvider<ContextHolder3> { AppContextHolder(instance<Context>()) }

        // LicenseNotifier, falling back to NullNotifier when the configuration supplies none
        bindProvider<LicenseNotifier> {
            // This is a fresh AppContextHolder on each retrieval, because ContextHolder3 is also
            // bound as a provider.
            val contextHolder = instance<ContextHolder3>()
            // This is a provider, not a singleton, so every retrieval re-runs the configuration
            // lambda and the notifier factory, and injection sites may get distinct notifiers.
            // NullNotifier is used only when licenseNotifier is null.
            instance<LicensingConfiguration>().licenseNotifier?.invoke(contextHolder) ?: NullNotifier
        }

        // The constructor argument type is inferred from LicenseStatisticsServiceImpl, so a
        // binding for that type must exist.
        bindCommonServiceSingleton<LicenseStatisticsServiceImpl> { LicenseStatisticsServiceImpl(instance()) }
    }
}
