/*
 * Registers the KsnStatisticsLin wrapper in a Kodein DI container. The four connection modules
 * this one depends on are applied first, and then this module adds its own bindings. It adds the
 * locator key to a shared set of module specs, binds the API to a provider that looks it up in the
 * modular service locator, and binds the wrapper as a singleton built from that API. Lookups
 * happen only when the API or wrapper is first requested, not while the module is built.
 */
package com.dorrarex.platform.components.wrappers.ksn.statistics.lin.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.discovery.di.WrappersKsnDiscoveryDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.statistics.di.WrappersKsnStatisticsDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper
import com.dorrarex.platform.wrappers.ksn.statistics.lin.locator.KsnStatisticsLinLocatorKey
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import org.kodein.di.DI
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.ClassTypeKey
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder as DiModuleBuilderImpl
import app.core.KsnStatisticsLinApi
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.TypeCapture
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken as typeTokenOf
import app.core.instance
import app.core.containerAccess
import app.core.bind
import app.core.inBindSet

class WrappersKsnStatisticsLinDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    private val wrappersKsnCoreDiConnectionModule: WrappersKsnCoreDiConnectionModule,
    private val wrappersKsnDiscoveryDiConnectionModule: WrappersKsnDiscoveryDiConnectionModule,
    private val wrappersKsnStatisticsDiConnectionModule: WrappersKsnStatisticsDiConnectionModule
) : DiConnectionModule() {

    override fun DI.Builder.buildModule() {
        // The dependency modules are applied before this module's own bindings, in this fixed
        // order.
        applyModule(this, wrappersCoreDiConnectionModule)
        applyModule(this, wrappersKsnCoreDiConnectionModule)
        applyModule(this, wrappersKsnDiscoveryDiConnectionModule)
        applyModule(this, wrappersKsnStatisticsDiConnectionModule)

        // Contributes the locator module spec to the set of module specs
        val createSpecBinding = {
            Provider((this as DiModuleBuilderImpl).contextType, typeKeyOf<ModuleSpec>()) { KsnStatisticsLinLocatorKey }
        }
        // The set's element type must equal the provider's declared type (ModuleSpec), or the key
        // would not join the same set.
        val specSetType = typeKeyOf<ModuleSpec>()
        // This cast assumes the builder is the app's DiBuilder; any other builder throws
        // ClassCastException here.
        val builder = this as DiModuleBuilderImpl
        builder.inBindSet(specSetType) { add(createSpecBinding) }

        // Exposes the statistics module resolved from the service locator
        val apiType = typeKeyOf<KsnStatisticsLinApi>()
        val contextType = builder.contextType
        // An unscoped Provider re-runs the locator lookup on every resolution. The lookup fails
        // with ClassCastException if the bound locator is not DefaultModularServiceLocator.
        builder.bind(null, null, Provider(contextType, apiType) {
            (containerAccess.instance(typeKeyOf<ModularServiceLocator>(), null) as DefaultModularServiceLocator)
                .getModule(KsnStatisticsLinApi::class.java)
        })

        // A singleton in NoScope creates one wrapper per container. It captures whatever API
        // instance the provider returns on that first creation.
        builder.bind(null, null, Singleton(DefaultScope(), contextType, false, typeKeyOf<KsnStatisticsLinWrapper>(), null, true) {
            KsnStatisticsLinWrapper(containerAccess.instance(typeKeyOf<KsnStatisticsLinApi>(), null))
        })
    }
}

/** Builds the generic type token of [T] that the container binds and resolves by. */
private inline fun <reified T : Any> typeKeyOf(): ClassTypeKey<T> =
    ClassTypeKey(typeTokenOf(object : TypeCapture<T>() {}.superType) as JVMTypeToken<T>, T::class.java)
