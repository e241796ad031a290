/*
 * Builds the licensing module after making sure an installation time is stored in preferences. It
 * then passes that time, as a DateTime, to the licensing configuration factory, alongside the KSN,
 * cryptography, device info and network modules taken from the builder.
 */
package com.dorrarex.petka.data.myk

import app.core.AppPreferencesImpl
import app.core.DateTime
import com.dorrarex.platform.components.licensing.di.ComponentsLicensingDiConnectionModule
import java.time.Clock

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal class ComponentsLicensingDiConnectionModuleProvider(private val builder: MyKDiBuilder) : () -> ComponentsLicensingDiConnectionModule {
  override fun invoke(): ComponentsLicensingDiConnectionModule {
    // A stored value of 0 counts as never recorded; prefs must be an AppPreferencesImpl, or the
    // cast throws.
    var value = (builder.prefs as AppPreferencesImpl).installationTime
    // Record the installation time on first use
    if (value == 0L) {
      // The current UTC instant in epoch milliseconds is written back, so a later call reads it
      // instead of taking a new time.
      value = DateTime(Clock.systemUTC().instant()).toEpochMillis()
      (builder.prefs as AppPreferencesImpl).installationTime = value
    }

    val date = DateTime.fromEpochMillis(value)
    return ComponentsLicensingDiConnectionModule(
    wrappersKsnStatisticsLinDiConnectionModule = builder.wrappersKsnStatisticsLinDiConnectionModule,
    wrappersInstrumentalCryptographyDiConnectionModule = builder.wrappersInstrumentalCryptographyDiConnectionModule,
    wrappersKsnCoreDiConnectionModule = builder.wrappersKsnCoreDiConnectionModule,
    componentsDeviceInfoDiConnectionModule = builder.componentsDeviceInfoDiConnectionModule,
    componentsCommonNetworkDiConnectionModule = builder.componentsCommonNetworkDiConnectionModule,
    componentsLicensingConfigurationProvider = LicensingConfigurationFactory(builder, date)
    )
  }
}
