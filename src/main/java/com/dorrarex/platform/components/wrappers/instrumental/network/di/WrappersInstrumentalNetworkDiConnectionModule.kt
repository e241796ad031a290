/*
 * Wires the instrumental network wrapper into a Kodein DI graph on top of the wrappers core
 * bindings. A caller-supplied function produces the RevocationCheckerConfig, and that config feeds
 * the InstrumentalNetworkConfigurator binding. The configurator is then handed lazily to an
 * InstrumentalNetworkModuleSpec, which is added to the ModuleSpec set. The
 * InstrumentalNetworkModule itself is fetched from the ModularServiceLocator, which must be a
 * DefaultModularServiceLocator. Each binding is keyed by a ClassTypeKey that pairs a generic type
 * token with the raw class.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.wrappers.instrumental.network.locator.InstrumentalNetworkConfigurator
import com.dorrarex.platform.wrappers.instrumental.network.locator.InstrumentalNetworkModuleSpec
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.DiBuilder
import app.core.InstrumentalNetworkConfiguratorType
import app.core.InstrumentalNetworkModule
import app.core.InstrumentalNetworkModuleType
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.ModuleSpecType
import app.core.RevocationCheckerConfig
import app.core.RevocationCheckerConfigType
import app.core.TypeTokens
import app.core.directDi
import app.core.instance
import app.core.provider
import app.core.bind
import app.core.inBindSet
import org.kodein.type.JVMTypeToken

/**
 * Because instrumentalNetworkConfigurationProvider sits inside a Provider binding, it is called
 * with the binding context each time the configuration is requested, not once.
 */
class WrappersInstrumentalNetworkDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    private val instrumentalNetworkConfigurationProvider: (BindingContext) -> RevocationCheckerConfig
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // Applies the core wrapper bindings first, so they are registered into the same builder
        // before this module's own bindings.
        DiConnectionModule.applyModule(this, wrappersCoreDiConnectionModule)

        // The cast requires the Kodein builder to be a DiBuilder, and its contextType scopes every
        // Provider below.
        val builder = this as DiBuilder
        val scope = builder.contextType

        // Configuration supplied by the caller
        val configType = TypeTokens.typeToken(RevocationCheckerConfigType(0).superType) as JVMTypeToken<RevocationCheckerConfig>
        builder.bind(
            tag = null,
            overrides = null,
            binding = Provider(scope, ClassTypeKey(configType, RevocationCheckerConfig::class.java)) {
                instrumentalNetworkConfigurationProvider(this)
            }
        )

        val configuratorType = TypeTokens.typeToken(InstrumentalNetworkConfiguratorType(0).superType) as JVMTypeToken<InstrumentalNetworkConfigurator>
        builder.bind(
            tag = null,
            overrides = null,
            binding = Provider(scope, ClassTypeKey(configuratorType, InstrumentalNetworkConfigurator::class.java)) {
                val configToken = TypeTokens.typeToken(NetworkConfigTypeToken(0).superType) as JVMTypeToken<RevocationCheckerConfig>
                // NetworkConfigTypeToken yields the same RevocationCheckerConfig type, so this
                // lookup hits the binding above and calls the caller's function again for each
                // configurator.
                val config = directDi.instance(ClassTypeKey(configToken, RevocationCheckerConfig::class.java), null) as RevocationCheckerConfig
                InstrumentalNetworkConfigurator(config)
            }
        )

        // Adds the module spec to the set of service locator module specs
        val specType = TypeTokens.typeToken(ModuleSpecType(0).superType) as JVMTypeToken<ModuleSpec>
        builder.inBindSet(ClassTypeKey(specType, ModuleSpec::class.java)) {
            // Adds one element to the ModuleSpec set binding instead of creating a standalone
            // ModuleSpec binding.
            add {
                val specToken = TypeTokens.typeToken(ModuleSpecTypeToken(0).superType) as JVMTypeToken<ModuleSpec>
                Provider(builder.contextType, ClassTypeKey(specToken, ModuleSpec::class.java)) {
                    val configuratorToken = TypeTokens.typeToken(ConfiguratorTypeToken(0).superType) as JVMTypeToken<InstrumentalNetworkConfigurator>
                    // Passing a provider rather than an instance means the configurator and its
                    // configuration are built only when the spec asks for them.
                    InstrumentalNetworkModuleSpec(
                        directDi.provider(ClassTypeKey(configuratorToken, InstrumentalNetworkConfigurator::class.java))
                    )
                }
            }
        }

        // Resolves the network module from the modular service locator
        val moduleType = TypeTokens.typeToken(InstrumentalNetworkModuleType(0).superType) as JVMTypeToken<InstrumentalNetworkModule>
        builder.bind(
            tag = null,
            overrides = null,
            binding = Provider(scope, ClassTypeKey(moduleType, InstrumentalNetworkModule::class.java)) {
                // getModule is called after a cast to DefaultModularServiceLocator, so any other
                // ModularServiceLocator implementation fails here with a ClassCastException.
                val locatorToken = TypeTokens.typeToken(ServiceLocatorTypeToken(0).superType) as JVMTypeToken<ModularServiceLocator>
                (directDi.instance(ClassTypeKey(locatorToken, ModularServiceLocator::class.java), null) as DefaultModularServiceLocator)
                    .getModule(InstrumentalNetworkModule::class.java)
            }
        )
    }
}
