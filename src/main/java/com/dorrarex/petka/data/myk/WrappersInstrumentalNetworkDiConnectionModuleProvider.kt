/*
 * Creates the network wrappers module from the builder's core wrappers module and
 * RevocationCheckerConfigProvider. That provider serves as the network configuration and returns a
 * new default config for any binding context.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.instrumental.network.di.WrappersInstrumentalNetworkDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersInstrumentalNetworkDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersInstrumentalNetworkDiConnectionModule {
  override fun invoke(): WrappersInstrumentalNetworkDiConnectionModule = WrappersInstrumentalNetworkDiConnectionModule(
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    instrumentalNetworkConfigurationProvider = RevocationCheckerConfigProvider
  )
}
