/*
 * Produces the licensing configuration for any binding context by combining builder values with
 * fixed settings: one-day recommendation and refresh intervals, no acceptance facts yet, KSN user
 * and hardware id statistics turned off, and no installation source provider. The four server URLs
 * come from a system property when it is set, and from fixed defaults otherwise.
 */
package com.dorrarex.petka.data.myk

import app.core.BindingContext
import app.core.DateTime
import app.core.LicensingConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import app.core.UisSettings
import java.util.Locale
import kotlin.time.Duration.Companion.days

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class LicensingConfigurationFactory(private val builder: MyKDiBuilder, private val installationTime: DateTime) : (BindingContext) -> LicensingConfiguration {
  override fun invoke(bindingContext: BindingContext): LicensingConfiguration = LicensingConfiguration(
    installationId = builder.installationId,
    workDirectory = builder.workDirectory,
    applicationLocale = { Locale.getDefault() },
    coroutineScope = builder.coroutineScope,
    linRecommendInterval = 1.days,
    licenseRefreshInterval = 1.days,
    installationTimeProvider = InstallationTimeProvider(installationTime),
    acceptanceFacts = MutableStateFlow(null),
    isKsnUserIdStatisticAllowed = { false },
    isKsnHardwareIdStatisticAllowed = { false },
    installationSourceProviderProvider = null,
    // The licensing servers are a setting: under the account servers' base (the start command and tests: 127.0.0.1).
    activateUrl = licensingUrl("activate") ?: "https://activate.activation-v2.example/",
    simulateUrl = licensingUrl("simulate") ?: "https://simulate.activation-v2.example/",
    refreshUrl = licensingUrl("refresh") ?: "https://refresh-bkg.activation-v2.example/",
    deactivateUrl = licensingUrl("cancel") ?: "https://activate.activation-v2.example/cancel",
  )

  /**
   * Reads the servers property on every call and strips all trailing slashes first, so "base/" and
   * "base" both give "base/licensing/refresh" for refresh. An unset property yields null, and the
   * caller's default then applies.
   */
  private fun licensingUrl(operation: String) = System.getProperty(UisSettings.SERVERS_PROPERTY)?.trimEnd('/')?.let { "$it/licensing/$operation" }
}
