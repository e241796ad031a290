/*
 * Builds the view model for the contact-info screen by passing a fixed analytics source and a
 * single flag to the factory's implementation class. The flag is true when the screen parameters
 * mark the contact as either required or forced.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import app.core.OwnerContactInfoCreateOrEditViewModelFactoryImpl
import app.core.ViewModelBase
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource

internal class CreateOwnerContactInfoViewModelAction(
	private val viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
	private val screen: EditOwnerContactInfoComponentScreen,
) : Function0<ViewModelBase> {
    override fun invoke(): ViewModelBase {
        val source = OwnerContactInfoAnalyticsSource.OWNER_PROFILE

        return (viewModelFactory as OwnerContactInfoCreateOrEditViewModelFactoryImpl)
            .create(source, screen.params.isContactRequired || screen.params.isContactForced) as ViewModelBase
    }
}
