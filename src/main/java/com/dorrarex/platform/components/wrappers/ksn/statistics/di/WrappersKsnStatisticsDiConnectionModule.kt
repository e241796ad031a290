/*
 * Wires the KSN statistics wrapper into a Kodein container. The module first imports three other
 * connection modules and then adds its own bindings: a configurator provider, a module spec added
 * to the ModuleSpec set, a KsnStatisticsModule looked up through the service locator, and a
 * singleton KsnStatisticsWrapper. Resolution runs from the wrapper to the module to the locator.
 * The locator is not bound here, so it must already be in the container when the wrapper is first
 * requested.
 */
package com.dorrarex.platform.components.wrappers.ksn.statistics.di

import com.dorrarex.platform.components.common.di.core.DiConnectionModule
import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule
import com.dorrarex.platform.components.wrappers.ksn.discovery.di.WrappersKsnDiscoveryDiConnectionModule
import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsConfigurator
import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsModuleSpec
import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsWrapper
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import app.core.ClassTypeKey
import org.kodein.di.DI
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder
import app.core.GenericBase
import app.core.KsnStatisticsModule
import app.core.ModularServiceLocator
import app.core.ModuleSpec
import app.core.TypeTokens
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import app.core.directDi
import app.core.instance
import app.core.provider
import app.core.bind
import app.core.inBindSet

class WrappersKsnStatisticsDiConnectionModule(
    private val wrappersCoreDiConnectionModule: WrappersCoreDiConnectionModule,
    private val wrappersKsnCoreDiConnectionModule: WrappersKsnCoreDiConnectionModule,
    private val wrappersKsnDiscoveryDiConnectionModule: WrappersKsnDiscoveryDiConnectionModule
) : DiConnectionModule() {

    private val extraBindingsProvider: (() -> Any?)? = null

    override fun DI.Builder.buildModule() {
        // The imported modules are applied before any local binding, so their bindings are already
        // in the builder when the ones below are added.
        DiConnectionModule.importModule(this, wrappersCoreDiConnectionModule)
        DiConnectionModule.importModule(this, wrappersKsnCoreDiConnectionModule)
        DiConnectionModule.importModule(this, wrappersKsnDiscoveryDiConnectionModule)
        extraBindingsProvider?.invoke()

        // This cast gives access to bind, inBindSet and contextType. It throws ClassCastException
        // if the builder is not a DiBuilder.
        val builder = this as DiBuilder
        val configuratorKey = ClassTypeKey(
            TypeTokens.typeToken(object : GenericBase<KsnStatisticsConfigurator>() {}.superType),
            KsnStatisticsConfigurator::class.java
        )
        val contextType = builder.contextType
        // This is an unscoped provider, so every lookup of the configurator builds a new
        // KsnStatisticsConfigurator(null).
        builder.bind(null, null, Provider(contextType, configuratorKey) { KsnStatisticsConfigurator(null) })

        // The module spec joins the spec set and reads the configurator through a provider
        val createSpecBinding = {
            Provider(
                builder.contextType,
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<ModuleSpec>() {}.superType),
                    ModuleSpec::class.java
                )
            ) {
                // The spec gets a provider rather than a configurator instance, so a configurator
                // is only created, and created again, each time the spec calls it.
                KsnStatisticsModuleSpec(
                    directDi().provider(
                        ClassTypeKey(
                            TypeTokens.typeToken(object : GenericBase<KsnStatisticsConfigurator>() {}.superType),
                            KsnStatisticsConfigurator::class.java
                        )
                    )
                )
            }
        }
        val moduleSpecKey = ClassTypeKey(
            TypeTokens.typeToken(object : GenericBase<ModuleSpec>() {}.superType),
            ModuleSpec::class.java
        )
        // The spec factory is added to the shared ModuleSpec set instead of getting its own
        // binding, so a lookup of that set returns it together with the other specs.
        builder.inBindSet(moduleSpecKey) { add(createSpecBinding) }

        val moduleKey = ClassTypeKey(
            TypeTokens.typeToken(object : GenericBase<KsnStatisticsModule>() {}.superType),
            KsnStatisticsModule::class.java
        )
        // Nothing is cached here: each lookup of KsnStatisticsModule asks the locator again.
        builder.bind(null, null, Provider(contextType, moduleKey) {
            // The cast throws if the bound locator is not a DefaultModularServiceLocator.
            val locator = directDi().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<ModularServiceLocator>() {}.superType),
                    ModularServiceLocator::class.java
                ),
                null
            ) as DefaultModularServiceLocator
            locator.getModule(KsnStatisticsModule::class.java)
        })

        val scope = DefaultScope()
        val wrapperKey = ClassTypeKey(
            TypeTokens.typeToken(object : GenericBase<KsnStatisticsWrapper>() {}.superType),
            KsnStatisticsWrapper::class.java
        )
        // The wrapper is a singleton, built on its first lookup in this scope and reused after
        // that.
        builder.bind(null, null, Singleton(scope, contextType, false, wrapperKey, null, true) {
            val module = directDi().instance(
                ClassTypeKey(
                    TypeTokens.typeToken(object : GenericBase<KsnStatisticsModule>() {}.superType),
                    KsnStatisticsModule::class.java
                ),
                null
            ) as KsnStatisticsModule
            // The singleton keeps the module it resolved on first creation.
            KsnStatisticsWrapper(module)
        })
    }
}
