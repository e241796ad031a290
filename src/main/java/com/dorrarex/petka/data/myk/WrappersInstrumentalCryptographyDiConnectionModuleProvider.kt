/*
 * Creates the cryptography wrappers module with the builder's core wrappers module as its only
 * dependency; ComponentsLicensingDiConnectionModuleProvider in turn reads the builder's
 * cryptography module.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.wrappers.instrumental.cryptography.di.WrappersInstrumentalCryptographyDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class WrappersInstrumentalCryptographyDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> WrappersInstrumentalCryptographyDiConnectionModule {
  override fun invoke(): WrappersInstrumentalCryptographyDiConnectionModule = WrappersInstrumentalCryptographyDiConnectionModule(wrappersCoreDiConnectionModule = builder.wrappersCoreDiConnectionModule)
}
