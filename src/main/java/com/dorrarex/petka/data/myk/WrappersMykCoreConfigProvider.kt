/*
 * Returns the builder's wrappersMykCoreConfiguration, whereas MykCoreConfigProvider builds a
 * config from separate builder values.
 */
package com.dorrarex.petka.data.myk

import app.core.MykCoreConfig

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersMykCoreConfigProvider(private val builder: MyKDiBuilder) : () -> MykCoreConfig {
  override fun invoke(): MykCoreConfig = builder.wrappersMykCoreConfiguration
}
