/*
 * Wires an instrumental network notifier wrapper into the Kodein dependency graph and joins it to
 * two set bindings. The bindings of the modules it depends on are applied first. A
 * NetworkNotifierItem holding the wrapper is then added to NetworkNotifierSet, and a ModuleSpec is
 * added to the ModuleSpec set. The wrapper itself is a singleton built from an
 * InstrumentalNetworkNotifierModule. That module is fetched from the ModularServiceLocator, so the
 * locator must be bound somewhere in the graph.
 */
package com.dorrarex.platform.components.wrappers.instrumental.network.notifier.di

import app.core.ClassTypeKey
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder
import app.core.InstrumentalNetworkNotifierModule
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.NetworkNotifierItem
import app.core.NetworkNotifierSet
import app.core.TypeCapture
import app.core.TypeTokens
import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.instrumental.network.di.WrappersInstrumentalNetworkDiConnectionModule
import com.dorrarex.platform.wrappers.instrumental.network.notifier.InstrumentalNetworkNotifierWrapper
import com.dorrarex.platform.wrappers.instrumental.network.notifier.locator.InstrumentalNetworkNotifierConfigurator
import com.dorrarex.platform.wrappers.instrumental.network.notifier.locator.InstrumentalNetworkNotifierModuleSpec
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.instance
import app.core.provider
import app.core.bind
import app.core.inBindSet
import app.core.direct
import app.core.with
import org.kodein.type.JVMTypeToken

/**
 * Takes the connection modules whose bindings this one pulls in; the instrumental network module
 * is optional and may be null.
 */
class WrappersInstrumentalNetworkNotifierDiConnectionModule(
    val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    val commonNetworkDiConnectionModule: ComponentsCommonNetworkDiConnectionModule,
    val instrumentalNetworkModule: WrappersInstrumentalNetworkDiConnectionModule?
) : DiConnectionModule() {
    /**
     * Builds all bindings inside the Kodein builder, casting it to DiBuilder to reach the set and
     * binding helpers.
     */
    override fun DI.Builder.buildModule() {
        // The core wrapper and common network modules are applied before any of this module's own
        // bindings are declared.
        applyModule(wrappersCoreDiConnectionModule)
        applyModule(commonNetworkDiConnectionModule)
        // When no instrumental network module is given, nothing is applied here and the rest of
        // the bindings are still declared.
        instrumentalNetworkModule?.let { applyModule(it) }

        // Adds a singleton item wrapping the notifier to the network notifier set.
        val builder = this as DiBuilder
        builder.inBindSet(
            ClassTypeKey(
                TypeTokens.typeToken(object : TypeCapture<NetworkNotifierSet>() {}.type) as JVMTypeToken<NetworkNotifierSet>,
                NetworkNotifierSet::class.java
            )
        ) {
            // Contributes a single element to the set; other modules may add their own items to
            // the same NetworkNotifierSet.
            add {
                Singleton(
                    DefaultScope(),
                    (this@buildModule as DiBuilder).contextType,
                    false,
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<NetworkNotifierItem>() {}.type) as JVMTypeToken<NetworkNotifierItem>,
                        NetworkNotifierItem::class.java
                    ),
                    null,
                    true
                ) {
                    // The wrapper is looked up only when the item is first built, so it does not
                    // matter that its binding is declared further down.
                    NetworkNotifierItem(
                        this.direct().instance(
                            ClassTypeKey(
                                TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierWrapper>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierWrapper>,
                                InstrumentalNetworkNotifierWrapper::class.java
                            ),
                            null
                        )
                    )
                }
            }
        }

        // The context type is read once here and shared by the plain bindings below; the set
        // bindings read it again from the enclosing builder.
        val contextType = builder.contextType
        // Bound as a Provider, so each lookup of the configurator creates a new
        // InstrumentalNetworkNotifierConfigurator.
        builder.bind(
            null,
            null,
            Provider(
                contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierConfigurator>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierConfigurator>,
                    InstrumentalNetworkNotifierConfigurator::class.java
                )
            ) { InstrumentalNetworkNotifierConfigurator() }
        )

        // The module spec gets a provider of the configurator rather than an instance.
        val createSpecBinding = {
            Provider(
                (this@buildModule as DiBuilder).contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<ModuleSpec>() {}.type) as JVMTypeToken<ModuleSpec>,
                    ModuleSpec::class.java
                )
            ) {
                // The spec receives a provider function, so each call it makes yields a new
                // configurator from the binding above.
                InstrumentalNetworkNotifierModuleSpec(
                    with().provider(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierConfigurator>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierConfigurator>,
                            InstrumentalNetworkNotifierConfigurator::class.java
                        )
                    )
                )
            }
        }
        // Adds this spec to the ModuleSpec set that other modules also contribute to.
        builder.inBindSet(
            ClassTypeKey(
                TypeTokens.typeToken(object : TypeCapture<ModuleSpec>() {}.type) as JVMTypeToken<ModuleSpec>,
                ModuleSpec::class.java
            )
        ) {
            // Passes the lambda itself, so the Provider binding is built by the set helper rather
            // than here.
            add(createSpecBinding)
        }

        // The locator is cast to DefaultModularServiceLocator; any other bound implementation
        // causes a ClassCastException when this provider runs. Because it is a Provider, getModule
        // is called on every lookup.
        builder.bind(
            null,
            null,
            Provider(
                contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierModule>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierModule>,
                    InstrumentalNetworkNotifierModule::class.java
                )
            ) {
                (with().instance(
                    ClassTypeKey(
                        TypeTokens.typeToken(object : TypeCapture<ModularServiceLocator>() {}.type) as JVMTypeToken<ModularServiceLocator>,
                        ModularServiceLocator::class.java
                    ),
                    null
                ) as DefaultModularServiceLocator).getModule(InstrumentalNetworkNotifierModule::class.java)
            }
        )

        // A singleton, so the module is looked up only once for the wrapper. The same wrapper
        // instance is shared by the NetworkNotifierItem and by any direct consumer.
        builder.bind(
            null,
            null,
            Singleton(
                DefaultScope(),
                contextType,
                false,
                ClassTypeKey(
                    TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierWrapper>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierWrapper>,
                    InstrumentalNetworkNotifierWrapper::class.java
                ),
                null,
                true
            ) {
                // The wrapper's only dependency is the module resolved through the locator-backed
                // provider above.
                InstrumentalNetworkNotifierWrapper(
                    with().instance(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : TypeCapture<InstrumentalNetworkNotifierModule>() {}.type) as JVMTypeToken<InstrumentalNetworkNotifierModule>,
                            InstrumentalNetworkNotifierModule::class.java
                        ),
                        null
                    )
                )
            }
        )
    }
}
