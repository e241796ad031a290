/*
 * Creates the LIN statistics wrappers module from four builder modules: core wrappers, KSN core,
 * KSN discovery and KSN statistics. ComponentsLicensingDiConnectionModuleProvider then reads the
 * builder's LIN statistics module as its first argument.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.ksn.statistics.lin.di.WrappersKsnStatisticsLinDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnStatisticsLinDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersKsnStatisticsLinDiConnectionModule {
  override fun invoke(): WrappersKsnStatisticsLinDiConnectionModule = WrappersKsnStatisticsLinDiConnectionModule(
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    wrappersKsnCoreDiConnectionModule = builder.wrappersKsnCoreDiConnectionModule,
    wrappersKsnDiscoveryDiConnectionModule = builder.wrappersKsnDiscoveryDiConnectionModule,
    wrappersKsnStatisticsDiConnectionModule = builder.wrappersKsnStatisticsDiConnectionModule
  )
}
