package com.dorrarex.petka.data.myk

import app.core.AgreementRepository
import app.core.AnalyticsTracker
import app.core.InitializationGuard
import com.dorrarex.platform.components.myk.auth.di.ComponentsMykAuthDiConnectionModule

/**
 * AgreementRepository is created fresh on each call with no arguments. The guard and tracker wrap
 * the builder, and the remaining modules come from it.
 */
@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsMykAuthDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsMykAuthDiConnectionModule {
  override fun invoke(): ComponentsMykAuthDiConnectionModule = ComponentsMykAuthDiConnectionModule(
    commonUiConnectionModule = builder.commonUiConnectionModule,
    componentsMykDiConnectionModule = builder.componentsMykDiConnectionModule,
    ssoDiConnectionModule = builder.componentsSsoDiConnectionModule,
    applicationInitializationInteractor = InitializationGuard(builder),
    mykAgreementInteractor = AgreementRepository(),
    mykWizardAnalyticsInteractor = AnalyticsTracker(builder),
    mykWizardConfiguration = MykWizardConfigurationProvider
  )
}
