/*
 * A stateless singleton that returns a new CommonUiConnectionModule, built with no arguments, on
 * every call and reads nothing from the builder.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.common.ui.di.CommonUiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object CommonUiConnectionModuleProvider : () -> CommonUiConnectionModule {
  override fun invoke(): CommonUiConnectionModule = CommonUiConnectionModule()
}
