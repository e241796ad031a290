/*
 * Creates the owner contact view model for this screen with the LOST_MODE analytics source and
 * casts it to ViewModelBase. If the factory returns any other type, the cast throws.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import app.core.ViewModelBase
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource

internal class OwnerInfoViewModelProvider(
	private val ownerContactInfoCreateOrEditViewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : () -> ViewModelBase {

	override fun invoke(): ViewModelBase {
		return ownerContactInfoCreateOrEditViewModelFactory.create(
			OwnerContactInfoAnalyticsSource.LOST_MODE,
			true,
		) as ViewModelBase
	}
}
