/*
 * Returns the builder's current language code each time it is invoked.
 */
package com.dorrarex.petka.data.myk

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class LicensingLanguageCodeProvider(private val builder: MyKDiBuilder) : () -> String {
  override fun invoke(): String = builder.languageCode
}
