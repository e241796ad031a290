/*
 * Creates the network notifier wrappers module on top of three builder modules: common network,
 * core wrappers and network wrappers. Each is read from the builder when this provider is invoked,
 * not when it is constructed.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.instrumental.network.notifier.di.WrappersInstrumentalNetworkNotifierDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersInstrumentalNetworkNotifierDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersInstrumentalNetworkNotifierDiConnectionModule {
  override fun invoke(): WrappersInstrumentalNetworkNotifierDiConnectionModule = WrappersInstrumentalNetworkNotifierDiConnectionModule(
    commonNetworkDiConnectionModule = builder.componentsCommonNetworkDiConnectionModule,
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    instrumentalNetworkModule = builder.wrappersInstrumentalNetworkDiConnectionModule
  )
}
