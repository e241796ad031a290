/*
 * Builds the core wrappers module from the builder's device info module and three providers, for
 * the native instance, tracer and environment configurations. Each provider reads its value from
 * the builder only when invoked.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.core.di.WrappersCoreDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersCoreDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersCoreDiConnectionModule {
  override fun invoke(): WrappersCoreDiConnectionModule = WrappersCoreDiConnectionModule(
    componentsDeviceInfoDiConnectionModule = builder.componentsDeviceInfoDiConnectionModule,
    nativeInstanceConfigurationProvider = NativeInstanceConfigurationProvider(builder),
    tracerConfigurationProvider = TracerConfigurationProvider(builder),
    environmentConfigurationProvider = EnvironmentConfigurationProvider(builder)
  )
}
