/*
 * Returns the builder's wrappersKsnCoreConfiguration on each call, whereas
 * KsnCoreConfigurationProvider builds its own from the installation id.
 */
package com.dorrarex.petka.data.myk

import app.core.KsnCoreConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnCoreConfigurationProvider(private val builder: MyKDiBuilder) : () -> KsnCoreConfiguration {
  override fun invoke(): KsnCoreConfiguration = builder.wrappersKsnCoreConfiguration
}
