/*
 * Returns a new TechnicalSupportInfo, built with no arguments, on every call, independent of the
 * builder.
 */
package com.dorrarex.petka.data.myk

import app.core.TechnicalSupportInfo

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object TechnicalSupportInfoProvider : () -> TechnicalSupportInfo {
  override fun invoke(): TechnicalSupportInfo = TechnicalSupportInfo()
}
