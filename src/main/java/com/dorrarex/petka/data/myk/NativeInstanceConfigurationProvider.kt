/*
 * Hands back the builder's native instance configuration unchanged on each call, so the builder
 * stays its single source.
 */
package com.dorrarex.petka.data.myk

import app.core.NativeInstanceConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class NativeInstanceConfigurationProvider(private val builder: MyKDiBuilder) : () -> NativeInstanceConfiguration {
  override fun invoke(): NativeInstanceConfiguration = builder.nativeInstanceConfiguration
}
