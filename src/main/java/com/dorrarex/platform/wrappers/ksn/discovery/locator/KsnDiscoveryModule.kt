/*
 * Describes the KSN discovery module by handing ModuleDescriptor CoreModuleDependencies, a set
 * holding KsnCoreModuleKey.INSTANCE, an empty set, the KsnDiscoveryLocatorModule constructor and
 * the given configurator factory.
 */
package com.dorrarex.platform.wrappers.ksn.discovery.locator

import app.core.CoreConfigurator
import app.core.CoreModuleDependencies
import app.core.KsnCoreModuleKey
import app.core.KsnDiscoveryLocatorModule
import app.core.ModuleDescriptor

public class KsnDiscoveryModule(
    configuratorFactory: () -> CoreConfigurator
) : ModuleDescriptor<KsnDiscoveryLocatorModule>(
    CoreModuleDependencies,
    setOf(KsnCoreModuleKey.INSTANCE),
    setOf(),
    ::KsnDiscoveryLocatorModule,
    configuratorFactory
)
