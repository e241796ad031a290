/*
 * Wires the licensing feature into a Kodein container: the builder first applies the statistics,
 * cryptography, core, device info and network modules, then binds the licensing configuration,
 * ticket store, ticket repository, activation repository and activation interactor. Each licensing
 * binding fills its constructor with instance() calls, which Kodein matches by each parameter's
 * declared type when the object is first requested, so every such type must be bound here or in an
 * applied module.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.BindingContext
import app.core.LicenseActivationInteractor
import app.core.LicenseDataStore
import app.core.LicenseTicketRepository
import app.core.LicensingConfiguration
import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.licensing.data.LicenseActivationRepositoryImpl
import com.dorrarex.platform.components.licensing.data.LicenseDataStoreImpl
import com.dorrarex.platform.components.licensing.data.LicenseTicketRepositoryImpl
import com.dorrarex.platform.components.licensing.domain.LicenseActivationInteractorImpl
import com.dorrarex.platform.components.wrappers.instrumental.cryptography.di.WrappersInstrumentalCryptographyDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.statistics.lin.di.WrappersKsnStatisticsLinDiConnectionModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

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

    /**
     * The configuration binding is a provider, so the caller's lambda runs again against directDI
     * on every retrieval, while the four licensing objects are singletons, built once on first use
     * and shared afterwards.
     */
    override fun DI.Builder.buildModule() {
        // Apply dependencies
        applyModule(wrappersKsnStatisticsLinDiConnectionModule)
        applyModule(wrappersInstrumentalCryptographyDiConnectionModule)
        applyModule(wrappersKsnCoreDiConnectionModule)
        applyModule(componentsDeviceInfoDiConnectionModule)
        applyModule(componentsCommonNetworkDiConnectionModule)

        // Licensing configuration provider
        bindProvider<LicensingConfiguration> { componentsLicensingConfigurationProvider(directDI) }

        // The ticket store, the licensing servers' repository and the activation interactor
        bindSingleton<LicenseDataStore> { LicenseDataStoreImpl(instance()) }
        bindSingleton<LicenseTicketRepository> { LicenseTicketRepositoryImpl(instance(), instance(), instance(), instance(), instance()) }
        // With no explicit type argument, this singleton is registered under
        // LicenseActivationRepositoryImpl itself, so a consumer that asks for an interface type is
        // not matched by this binding.
        bindSingleton { LicenseActivationRepositoryImpl(instance(), instance(), instance(), instance(), instance()) }
        // The six arguments are resolved by type, so reordering the constructor's parameters needs
        // no change here, but a parameter of a new type needs its own binding.
        bindSingleton<LicenseActivationInteractor> { LicenseActivationInteractorImpl(instance(), instance(), instance(), instance(), instance(), instance()) }
    }
}
