package com.dorrarex.petka.data.myk

import app.core.BindingContext
import app.core.DateTime
import app.core.LicensingConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration.Companion.days

/**
 * The installation time is fixed for each factory instance. Each call builds a new configuration
 * whose providers wrap the same builder.
 */
@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class LicensingConfigurationFactory(private val builder: MyKDiBuilder, private val installationTime: DateTime) : (BindingContext) -> LicensingConfiguration {
  /**
   * Activation codes are a constant empty flow. The EULA checks read agreement state each time
   * they are invoked.
   */
  override fun invoke(bindingContext: BindingContext): LicensingConfiguration = LicensingConfiguration(
    clientId = builder.installationId,
    licencingStorage = builder.workDirectory,
    clientIdCreationDate = 1.days,
    expirationWarningPeriod = 1.days,
    languageCodeProvider = LicensingLanguageCodeProvider(builder),
    coroutineScope = builder.coroutineScope,
    installationTimeProvider = InstallationTimeProvider(installationTime),
    getActivationCodes = MutableStateFlow(listOf()),
    isFirstEulaNotAcceptedCheck = FirstEulaNotAcceptedCheck(builder),
    isSecondEulaNotAccepted = SecondEulaNotAcceptedCheck(builder),
    installerSourceProviderFactory = InstallerSourceProviderFactory
  )
}
