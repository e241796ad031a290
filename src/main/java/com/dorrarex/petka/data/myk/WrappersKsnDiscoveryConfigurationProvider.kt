/*
 * Returns the builder's wrappersKsnDiscoveryConfiguration unchanged on each call, rather than
 * building one from the discovery URL.
 */
package com.dorrarex.petka.data.myk

import app.core.KsnDiscoveryConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersKsnDiscoveryConfigurationProvider(private val builder: MyKDiBuilder) : () -> KsnDiscoveryConfiguration {
  override fun invoke(): KsnDiscoveryConfiguration = builder.wrappersKsnDiscoveryConfiguration
}
