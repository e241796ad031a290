/*
 * Returns the builder's tracer configuration as is, read on each call rather than captured at
 * construction.
 */
package com.dorrarex.petka.data.myk

import app.core.TracerConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class TracerConfigurationProvider(private val builder: MyKDiBuilder) : () -> TracerConfiguration {
  override fun invoke(): TracerConfiguration = builder.tracerConfiguration
}
