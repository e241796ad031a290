/*
 * Builds a new KsnCoreConfiguration on each call, carrying only the builder's installation id.
 */
package com.dorrarex.petka.data.myk

import app.core.KsnCoreConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class KsnCoreConfigurationProvider(private val builder: MyKDiBuilder) : () -> KsnCoreConfiguration {
  override fun invoke(): KsnCoreConfiguration = KsnCoreConfiguration(installationId = builder.installationId)
}
