/*
 * Describes the statistics module to the module system. It is keyed by
 * KsnStatisticsModuleIds.KSN_STATISTICS, lists the KSN core and core dependencies, passes an empty
 * second set, is built by KsnStatisticsModuleFactory, and is configured by whatever configurator
 * the caller's factory returns.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.locator

import app.core.CoreConfigurator
import app.core.CoreModuleDependencies
import app.core.KsnCoreModuleKey
import app.core.KsnStatisticsModuleIds
import app.core.ModuleDependency
import app.core.KsnStatisticsModule
import app.core.ModuleDescriptor

class KsnStatisticsModuleSpec( configuratorFactory: () -> CoreConfigurator ) : ModuleDescriptor<KsnStatisticsModule>(
        KsnStatisticsModuleIds.KSN_STATISTICS,
        setOf<ModuleDependency>(
                KsnCoreModuleKey.INSTANCE,
                CoreModuleDependencies.CORE_DEPENDENCY
        ),
        emptySet(),
        KsnStatisticsModuleFactory,
        configuratorFactory)
