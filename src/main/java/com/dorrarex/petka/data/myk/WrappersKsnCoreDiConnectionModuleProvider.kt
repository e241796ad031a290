/*
 * Creates the KSN core wrappers module from the builder's core wrappers and network notifier
 * modules. Its configuration provider returns the builder's wrappersKsnCoreConfiguration whenever
 * the module asks for it.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.ksn.core.di.WrappersKsnCoreDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnCoreDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersKsnCoreDiConnectionModule {
  override fun invoke(): WrappersKsnCoreDiConnectionModule = WrappersKsnCoreDiConnectionModule(
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    notifierDiModule = builder.wrappersInstrumentalNetworkNotifierDiConnectionModule,
    ksnCoreConfigurationProvider = WrappersKsnCoreConfigurationProvider(builder)
  )
}
