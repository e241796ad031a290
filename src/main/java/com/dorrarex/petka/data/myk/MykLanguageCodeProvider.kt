/*
 * Reads the builder's language code afresh on every call; nothing is stored.
 */
package com.dorrarex.petka.data.myk

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class MykLanguageCodeProvider(private val builder: MyKDiBuilder) : () -> String {
  override fun invoke(): String = builder.languageCode
}
