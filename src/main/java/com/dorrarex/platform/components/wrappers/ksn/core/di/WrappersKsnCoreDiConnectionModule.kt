/*
 * Wires the KSN core into a Kodein container by first applying the core wrappers bindings and the
 * optional network notifier bindings. It then binds a configuration from the caller's lambda, a
 * configurator built over it, and a KSN module spec added to the shared locator spec set. The
 * locator module is read back from the modular service locator, and the time control wrapper is a
 * singleton over it.
 */
package com.dorrarex.platform.components.wrappers.ksn.core.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.instrumental.network.notifier.di.WrappersInstrumentalNetworkNotifierDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.core.locator.KsnCoreConfigurator
import com.dorrarex.platform.wrappers.ksn.core.locator.KsnCoreModule
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.inBindSet
import org.kodein.di.instance
import org.kodein.di.provider
import app.core.MarkerContract
import app.core.KsnCoreConfiguration
import app.core.KsnCoreLocatorModule
import app.core.ModularServiceLocator
import app.core.ServiceLocatorModuleSpec

class WrappersKsnCoreDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    private val notifierDiModule: WrappersInstrumentalNetworkNotifierDiConnectionModule?,
    private val ksnCoreConfigurationProvider: () -> KsnCoreConfiguration
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        applyModule(wrappersCoreDiConnectionModule)
        applyModule(notifierDiModule)

        // bindProvider runs the lambda again on every lookup, so each request gets whatever
        // configuration it returns then.
        bindProvider<KsnCoreConfiguration> {
            ksnCoreConfigurationProvider.invoke()
        }

        bindProvider<KsnCoreConfigurator> {
            KsnCoreConfigurator(
                instance<KsnCoreConfiguration>(),
                instance<MarkerContract>()
            )
        }

        // Contributes the KSN core module spec to the shared set of service locator module specs
        inBindSet<ServiceLocatorModuleSpec> {
            add {
                provider {
                    // Passing a provider instead of an instance means the configurator is only
                    // built when KsnCoreModule invokes it.
                    KsnCoreModule(provider<KsnCoreConfigurator>())
                }
            }
        }

        // This works only if the bound ModularServiceLocator is a DefaultModularServiceLocator, or
        // the cast throws ClassCastException.
        bindProvider<KsnCoreLocatorModule> {
            (instance<ModularServiceLocator>() as DefaultModularServiceLocator)
                .getModule(KsnCoreLocatorModule::class.java)
        }

        // Built once on first request, so it keeps the KsnCoreLocatorModule resolved at that time.
        bindSingleton<KsnTimeControlWrapper> {
            KsnTimeControlWrapper(instance<KsnCoreLocatorModule>())
        }
    }
}
