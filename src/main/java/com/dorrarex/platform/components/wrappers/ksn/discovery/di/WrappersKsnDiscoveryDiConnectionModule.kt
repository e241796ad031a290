/*
 * Connects KSN discovery to a Kodein DI container, after first applying the core and KSN core
 * connection modules to the same builder. It binds the discovery configuration and a configurator,
 * and adds a discovery module spec to the shared ModuleSpec set. It then reads the built locator
 * module back out of the ModularServiceLocator and wraps it in a single segment-changed wrapper.
 */
package com.dorrarex.platform.components.wrappers.ksn.discovery.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.discovery.locator.KsnDiscoveryConfigurator
import com.dorrarex.platform.wrappers.ksn.discovery.locator.KsnDiscoveryModule as KsnDiscoveryModuleSpec
import com.dorrarex.platform.wrappers.ksn.discovery.locator.KsnDiscoverySegmentChangedWrapper
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.inBindSet
import org.kodein.di.instance
import org.kodein.di.provider
import app.core.KsnDiscoveryConfiguration
import app.core.KsnDiscoveryLocatorModule as KsnDiscoveryModule
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.instance

class WrappersKsnDiscoveryDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    private val wrappersKsnCoreDiConnectionModule: WrappersKsnCoreDiConnectionModule,
    private val ksnDiscoveryConfigurationProvider: () -> KsnDiscoveryConfiguration,
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        applyModule(this, wrappersCoreDiConnectionModule)
        applyModule(this, wrappersKsnCoreDiConnectionModule)

        // Being a provider binding, the lambda runs on every lookup, so the configuration is never
        // cached here.
        bindProvider { ksnDiscoveryConfigurationProvider() }

        bindProvider { KsnDiscoveryConfigurator(instance()) }

        // Adds the KSN discovery module spec to the set of service locator module specs
        inBindSet<ModuleSpec> {
            add {
                provider {
                    // provider() returns a function rather than a configurator, so the
                    // configurator is not resolved until the spec calls it.
                    val configurator = provider<KsnDiscoveryConfigurator>()
                    KsnDiscoveryModuleSpec(configurator)
                }
            }
        }

        // The bound locator must be a DefaultModularServiceLocator, or this cast throws
        // ClassCastException.
        bindProvider<KsnDiscoveryModule> {
            (instance<ModularServiceLocator>() as DefaultModularServiceLocator)
                .getModule(KsnDiscoveryModule::class.java)
        }

        // As a singleton, the module is looked up once, on first request, and reused afterwards.
        bindSingleton<KsnDiscoverySegmentChangedWrapper> {
            KsnDiscoverySegmentChangedWrapper(
                instance<KsnDiscoveryModule>()
            )
        }
    }
}
