package app.core

import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl

/** Builds the owner's contact info form's view model, for creating or editing the contacts. */
fun interface OwnerContactInfoCreateOrEditViewModelFactory {
    fun create(analyticsSource: OwnerContactInfoAnalyticsSource, isCreationMode: Boolean): OwnerContactInfoCreateOrEditViewModelImpl
}
