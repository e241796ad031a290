/*
 * Creates the Myk core wrappers module from four builder modules (device info, core wrappers, KSN
 * core and KSN discovery), plus a config provider that returns the builder's
 * wrappersMykCoreConfiguration on each call. ComponentsMykDiConnectionModuleProvider reads the
 * builder's copy of this module.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.myk.core.di.WrappersMykCoreDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersMykCoreDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersMykCoreDiConnectionModule {
  override fun invoke(): WrappersMykCoreDiConnectionModule = WrappersMykCoreDiConnectionModule(
    componentsDeviceInfoDiConnectionModule = builder.componentsDeviceInfoDiConnectionModule,
    wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule,
    ksnCoreModule = builder.wrappersKsnCoreDiConnectionModule,
    wrappersKsnDiscoveryModule = builder.wrappersKsnDiscoveryDiConnectionModule,
    mykCoreConfigurationProvider = WrappersMykCoreConfigProvider(builder)
  )
}
