package com.dorrarex.platform.wrappers.instrumental.network.locator

import app.core.CoreConfigurator
import app.core.CoreDependencyKey
import app.core.InstrumentalNetworkModule
import app.core.ModuleDescriptor

/**
 * Describes the instrumental network module under its core dependency key, with two empty sets,
 * and builds the module through its constructor reference and the given configurator factory.
 */
class InstrumentalNetworkModuleSpec(
    configuratorFactory: () -> CoreConfigurator,
) :
    ModuleDescriptor<InstrumentalNetworkModule>(
        CoreDependencyKey.instrumentalNetworkModuleDependencyKey,
        emptySet(),
        emptySet(),
        ::InstrumentalNetworkModule,
        configuratorFactory
    )
