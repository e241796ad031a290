/*
 * Registers the core wrapper bindings in a Kodein container. It first brings in the device-info
 * bindings, then binds a hardware-id marker, three configuration providers, an empty ModuleSpec
 * set and two service locator singletons. Each locator gets its dependencies by type from the same
 * container.
 */
package com.dorrarex.platform.components.wrappers.core.di

import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.domain.DefaultNativeHardwareIdProvider
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import com.dorrarex.platform.wrappers.nativecore.locator.MobileServiceLocatorNativeInstance
import app.core.EnvironmentConfiguration
import app.core.MarkerContract
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.NativeInstanceConfiguration
import app.core.ServiceLocatorInstance
import app.core.TracerConfiguration
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSet
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import app.core.instance

/**
 * Module is responsible for core wrappers classes binding.
 */
class WrappersCoreDiConnectionModule(
    private val nativeInstanceConfigurationProvider: () -> NativeInstanceConfiguration,
    private val tracerConfigurationProvider: () -> TracerConfiguration,
    private val environmentConfigurationProvider: () -> EnvironmentConfiguration,
    private val componentsDeviceInfoDiConnectionModule: ComponentsDeviceInfoDiConnectionModule
) : DiConnectionModule() {

    /**
     * Binding serviceLocator instance
     * Binding modular service locator
     * Binding native instance configuration
     * @see DiConnectionModule.buildModule
     */
    override fun DI.Builder.buildModule() {
        // Brings the device-info module's bindings into this container before the local bindings
        // are declared.
        applyModule(componentsDeviceInfoDiConnectionModule)

        // Kodein builds this singleton on the first request for MarkerContract and reuses it
        // afterwards.
        bindSingleton<MarkerContract> { DefaultNativeHardwareIdProvider(instance()) }
        // bindProvider runs the lambda on every retrieval, so each injection sees the
        // configuration the supplier returns at that moment, not a cached value; the two bindings
        // below behave the same way.
        bindProvider<NativeInstanceConfiguration> { nativeInstanceConfigurationProvider() }
        bindProvider<TracerConfiguration> { tracerConfigurationProvider() }
        bindProvider<EnvironmentConfiguration> { environmentConfigurationProvider() }

        // Module specs are contributed to this set by other modules
        bindSet<ModuleSpec>()

        // Each instance() is resolved from the constructor parameter's type; if any needed binding
        // is absent, retrieval fails when this singleton is first requested.
        bindSingleton<ServiceLocatorInstance> {
            MobileServiceLocatorNativeInstance(
                instance(),
                instance(),
                instance(),
            )
        }

        // Built once on first request, with both arguments resolved by type like the locator
        // above.
        bindSingleton<ModularServiceLocator> {
            DefaultModularServiceLocator(instance(), instance())
        }
    }
}
