/*
 * Ignores the binding context and returns a new RevocationCheckerConfig built with no arguments,
 * the same way for every context.
 */
package com.dorrarex.petka.data.myk

import app.core.BindingContext
import app.core.RevocationCheckerConfig

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object RevocationCheckerConfigProvider : (BindingContext) -> RevocationCheckerConfig {
  override fun invoke(bindingContext: BindingContext): RevocationCheckerConfig = RevocationCheckerConfig()
}
