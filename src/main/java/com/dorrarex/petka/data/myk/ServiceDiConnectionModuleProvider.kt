/*
 * A singleton that builds a new service connection module with no arguments on every call; it
 * depends on no builder state.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.common.service.CommonServiceDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object ServiceDiConnectionModuleProvider : () -> CommonServiceDiConnectionModule {
  override fun invoke(): CommonServiceDiConnectionModule = CommonServiceDiConnectionModule()
}
