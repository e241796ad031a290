/*
 * Builds a discovery configuration on each call; its only setting is the discovery URL read from
 * the builder's network configuration.
 */
package com.dorrarex.petka.data.myk

import app.core.KsnDiscoveryConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class KsnDiscoveryConfigurationProvider(private val builder: MyKDiBuilder) : () -> KsnDiscoveryConfiguration {
  override fun invoke(): KsnDiscoveryConfiguration = KsnDiscoveryConfiguration(discoveryUrl = builder.networkConfig.discoveryUrl)
}
