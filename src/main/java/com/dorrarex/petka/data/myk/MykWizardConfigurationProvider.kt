/*
 * Gives the wizard a fixed configuration, built anew on each call: the Petka strings variant, the
 * app's logo and loading animation resources, NowProvider's current UTC time as trusted time, and
 * support info built with no arguments. The placeholder strings are passed as four zeros.
 */
package com.dorrarex.petka.data.myk

import app.core.Animations
import app.core.MykCustomizationDrawables
import app.core.MykWizardConfiguration
import app.core.PlaceholderStrings
import com.dorrarex.petka.R
import com.dorrarex.platform.components.myk.auth.models.StringsVariant

@Suppress("JavaDefaultMethodsNotOverriddenByDelegation")
      internal object MykWizardConfigurationProvider : () -> MykWizardConfiguration {
  override fun invoke(): MykWizardConfiguration = MykWizardConfiguration(
    stringsVariant = StringsVariant.Petka,
    placeholderStrings = PlaceholderStrings(0, 0, 0, 0),
    customizationDrawables = MykCustomizationDrawables(
    brandLogo = R.drawable.img_petka_96
    ),
    animations = Animations(rawIdLoading = R.raw.paws_loading_animation),
    trustedTimeProvider = NowProvider,
    technicalSupportInfo = TechnicalSupportInfoProvider
  )
}
