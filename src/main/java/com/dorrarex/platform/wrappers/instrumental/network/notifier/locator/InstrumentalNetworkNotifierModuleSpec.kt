/*
 * Describes the network notifier module under its own key and builds it through its constructor
 * reference and the given configurator factory. The network module spec passes an empty set as its
 * third argument. This spec instead puts the instrumental network module's key there, so the two
 * descriptors are linked through that key.
 */
package com.dorrarex.platform.wrappers.instrumental.network.notifier.locator

import app.core.CoreConfigurator
import app.core.CoreDependencyKey
import app.core.InstrumentalNetworkNotifierDependencyKey
import app.core.InstrumentalNetworkNotifierModule
import app.core.ModuleDescriptor

class InstrumentalNetworkNotifierModuleSpec(
    configuratorFactory: () -> CoreConfigurator,
) :
    ModuleDescriptor<InstrumentalNetworkNotifierModule>(
        InstrumentalNetworkNotifierDependencyKey.instrumentalNetworkNotifierModuleDependencyKey,
        emptySet(),
        setOf(
            CoreDependencyKey.instrumentalNetworkModuleDependencyKey,
        ),
        ::InstrumentalNetworkNotifierModule,
        configuratorFactory
    )
