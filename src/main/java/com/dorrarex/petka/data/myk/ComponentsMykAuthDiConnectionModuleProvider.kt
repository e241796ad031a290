package com.dorrarex.petka.data.myk

import app.core.AgreementRepository
import app.core.MykRootArgs
import app.core.WizardAnalyticsInteractorImpl
import com.dorrarex.platform.components.myk.auth.di.ComponentsMykAuthDiConnectionModule
import com.dorrarex.platform.components.myk.auth.main.root.model.RegionModeArgs
import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter

/**
 * AgreementRepository is created fresh on each call with no arguments. The tracker wraps the
 * builder's analytics, and the remaining modules come from it.
 */
@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsMykAuthDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsMykAuthDiConnectionModule {
  override fun invoke(): ComponentsMykAuthDiConnectionModule = ComponentsMykAuthDiConnectionModule(
    commonUiConnectionModule = builder.commonUiConnectionModule,
    componentsMykDiConnectionModule = builder.componentsMykDiConnectionModule,
    ssoDiConnectionModule = builder.ssoDiConnectionModule,
    mykAgreementInteractor = AgreementRepository(),
    mykWizardAnalyticsInteractor = WizardAnalyticsInteractorImpl { builder.myKAnalyticsInteractor },
    rootArgs = ::firstRunWizardArgs,
    initializationInteractor = { com.dorrarex.petka.di.PetkaComponentHolder.requireComponent().initializationInteractorHelper() as com.dorrarex.petka.domain.initialization.AppInitializationInteractor },
    mykWizardConfiguration = MykWizardConfigurationProvider
  )
}

/** The first-run wizard's options (MyKAuthScreen's): SSO sign-in first, any licence, the Russian region's order, regions fixed to "ru". */
internal fun firstRunWizardArgs() = MykRootArgs(true, null, ActivationScenario.None, null, false, false, false, false,
  LicenseFilter.AnyLicense, false, true, true, RegionModeArgs.Preselected("ru", "ru"))
