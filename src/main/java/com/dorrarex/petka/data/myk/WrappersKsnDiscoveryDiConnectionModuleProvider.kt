/*
 * Creates the KSN discovery wrappers module, layered on the builder's core wrappers and KSN core
 * modules, with a configuration provider that returns the builder's discovery configuration each
 * time it is called.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.ksn.discovery.di.WrappersKsnDiscoveryDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnDiscoveryDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersKsnDiscoveryDiConnectionModule {
  override fun invoke(): WrappersKsnDiscoveryDiConnectionModule = WrappersKsnDiscoveryDiConnectionModule(
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    wrappersKsnCoreDiConnectionModule = builder.wrappersKsnCoreDiConnectionModule,
    ksnDiscoveryConfigurationProvider = WrappersKsnDiscoveryConfigurationProvider(builder)
  )
}
