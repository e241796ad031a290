/*
 * Returns the builder's environment configuration as it stands at each call; nothing is cached or
 * built here.
 */
package com.dorrarex.petka.data.myk

import app.core.EnvironmentConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class EnvironmentConfigurationProvider(private val builder: MyKDiBuilder) : () -> EnvironmentConfiguration {
  override fun invoke(): EnvironmentConfiguration = builder.environmentConfiguration
}
