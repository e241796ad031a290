/*
 * Describes the KSN core module by handing ModuleDescriptor the key KsnCoreModuleKey.INSTANCE, an
 * empty set, a set holding ServiceModuleKey, the KsnCoreLocatorModule constructor and the given
 * configurator factory.
 */
package com.dorrarex.platform.wrappers.ksn.core.locator

import app.core.CoreConfigurator
import app.core.KsnCoreLocatorModule
import app.core.KsnCoreModuleKey
import app.core.ModuleDescriptor
import app.core.ServiceModuleKey

public class KsnCoreModule(
    configuratorFactory: () -> CoreConfigurator
) : ModuleDescriptor<KsnCoreLocatorModule>(
    KsnCoreModuleKey.INSTANCE,
    setOf(),
    setOf(ServiceModuleKey),
    ::KsnCoreLocatorModule,
    configuratorFactory
)
