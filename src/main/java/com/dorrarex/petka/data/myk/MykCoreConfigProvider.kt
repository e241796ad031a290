/*
 * Builds a core config on each call from the builder's ucpDirectory, its language code as the
 * device locale, and the network configuration's server endpoints.
 */
package com.dorrarex.petka.data.myk

import app.core.MykCoreConfig

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class MykCoreConfigProvider(private val builder: MyKDiBuilder) : () -> MykCoreConfig {
  override fun invoke(): MykCoreConfig = MykCoreConfig(
    mykDataDir = builder.ucpDirectory,
    deviceLocale = builder.languageCode,
    infrastructure = builder.networkConfig.serverEndpoints
  )
}
