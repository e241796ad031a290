/*
 * Assembles the Myk module from the builder's core wrappers and licensing modules. It passes a
 * configuration factory rather than a configuration, so the configuration is built only when that
 * factory receives a binding context.
 */
package com.dorrarex.petka.data.myk

import com.dorrarex.platform.components.myk.di.ComponentsMykDiConnectionModule

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsMykDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsMykDiConnectionModule {
  override fun invoke(): ComponentsMykDiConnectionModule = ComponentsMykDiConnectionModule(
    wrappersMykCoreDiConnectionModule = builder.wrappersMykCoreDiConnectionModule,
    licensingModule = builder.componentsLicensingDiConnectionModule,
    componentsMykCoreConfigurationProvider = ComponentsMykCoreConfigurationFactory(builder)
  )
}
