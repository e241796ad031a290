package com.dorrarex.platform.wrappers.ksn.statistics.lin.locator

import app.core.CoreConfigurator
import app.core.CoreModuleDependencies
import app.core.KsnStatisticsLinApi
import app.core.KsnStatisticsModuleIds
import app.core.LocatorPointer
import app.core.ModuleDependency
import app.core.ModuleDescriptor

/**
 * The KSN licence statistics (LIN) module's spec: it needs the KSN statistics module and the core
 * dependency. Its native part registers itself with the statistics module, so its configurator
 * registers nothing in either phase.
 */
object KsnStatisticsLinLocatorKey : ModuleDescriptor<KsnStatisticsLinApi>(
    object : ModuleDependency {
        override fun toString(): String = "KsnStatisticsLinModuleKey"
    },
    setOf(KsnStatisticsModuleIds.KSN_STATISTICS, CoreModuleDependencies.CORE_DEPENDENCY),
    emptySet(),
    KsnStatisticsLinApiFactory,
    {
        object : CoreConfigurator {
            override fun phase1RegisterPureDependencies(locatorNativePointer: LocatorPointer) {
            }

            override fun phase2RegisterDependentDependencies(locatorNativePointer: LocatorPointer) {
            }
        }
    },
)
