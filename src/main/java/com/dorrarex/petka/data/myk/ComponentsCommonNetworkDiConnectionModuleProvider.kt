/*
 * Creates a new common network module on each call from two modules held by the builder: the
 * Android connection module and the service connection module, both read at the moment of the
 * call.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.common.network.ComponentsCommonNetworkDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsCommonNetworkDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsCommonNetworkDiConnectionModule {
  override fun invoke(): ComponentsCommonNetworkDiConnectionModule = ComponentsCommonNetworkDiConnectionModule(
    androidDiConnectionModule = builder.androidDiConnectionModule,
    commonServiceDiConnectionModule = builder.serviceDiConnectionModule
  )
}
