/*
 * Creates the KSN statistics wrappers module from three builder modules: core wrappers, KSN core
 * and KSN discovery. The LIN statistics provider takes these same three, plus the builder's
 * statistics module.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.ksn.statistics.di.WrappersKsnStatisticsDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnStatisticsDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersKsnStatisticsDiConnectionModule {
  override fun invoke(): WrappersKsnStatisticsDiConnectionModule = WrappersKsnStatisticsDiConnectionModule(
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    wrappersKsnCoreDiConnectionModule = builder.wrappersKsnCoreDiConnectionModule,
    wrappersKsnDiscoveryDiConnectionModule = builder.wrappersKsnDiscoveryDiConnectionModule
  )
}
