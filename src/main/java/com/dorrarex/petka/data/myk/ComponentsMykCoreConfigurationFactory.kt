/*
 * Maps any binding context, which is ignored, to a core configuration built from the builder's
 * work directory and coroutine scope, plus a provider that reads the builder's language code on
 * each call.
 */
package com.dorrarex.petka.data.myk

import app.core.BindingContext
import app.core.ComponentsMykCoreConfiguration

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsMykCoreConfigurationFactory(private val builder: MyKDiBuilder) : (BindingContext) -> ComponentsMykCoreConfiguration {
  override fun invoke(bindingContext: BindingContext): ComponentsMykCoreConfiguration = ComponentsMykCoreConfiguration(
    workDirectory = builder.workDirectory,
    coroutineScope = builder.coroutineScope,
    languageCodeProvider = MykLanguageCodeProvider(builder)
  )
}
