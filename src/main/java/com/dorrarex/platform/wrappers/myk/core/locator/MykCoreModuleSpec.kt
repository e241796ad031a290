/*
 * Declares the module to the locator: its own key, two sets of dependency keys, the LocatorModule
 * constructor as the module factory, and the given configurator factory.
 */
package com.dorrarex.platform.wrappers.myk.core.locator

import app.core.CoreConfigurator
import app.core.CoreDependencyKey
import app.core.CoreModuleDependencies
import app.core.KsnCoreModuleKey
import app.core.LocatorModule
import app.core.ModuleDescriptor
import app.core.MykCoreModuleKey

internal class MykCoreModuleSpec(
    configuratorFactory: () -> CoreConfigurator,
) : ModuleDescriptor<LocatorModule>(
    MykCoreModuleKey.INSTANCE,
    setOf(CoreDependencyKey),
    setOf(KsnCoreModuleKey.INSTANCE, CoreModuleDependencies),
    ::LocatorModule,
    configuratorFactory,
)
