package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.common.deviceinfo.ComponentsDeviceInfoDiConnectionModule
import app.core.ComponentsCommonDeviceInfoConfiguration

/**
 * Device info takes its preselected hardware id hash from builder.clientId, while licensing and KSN core key on
 * builder.installationId; these are separate builder properties.
 */
@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsDeviceInfoDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsDeviceInfoDiConnectionModule {
  override fun invoke(): ComponentsDeviceInfoDiConnectionModule = ComponentsDeviceInfoDiConnectionModule(
    androidDiConnectionModule = builder.androidDiConnectionModule,
    configuration = ComponentsCommonDeviceInfoConfiguration(
    workDirectory = builder.workDirectory,
    coroutineScope = builder.coroutineScope,
    preselectedHardwareIdSHA256 = builder.clientId
    )
  )
}
