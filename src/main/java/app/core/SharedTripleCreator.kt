package app.core

import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl

/**
 * The owner contact info form's view model factory (OwnerContactInfoCreateOrEditViewModelFactory), over the providers of [dependencies]:
 * the owner's contacts, the owner profile's analytics and the pets.
 */
class SharedTripleCreator(@JvmField val dependencies: ProviderTriple) : OwnerContactInfoCreateOrEditViewModelFactory {
    override fun create(analyticsSource: OwnerContactInfoAnalyticsSource, isCreationMode: Boolean) = OwnerContactInfoCreateOrEditViewModelImpl(
        analyticsSource,
        isCreationMode,
        dependencies.firstProvider.get() as OwnerContactInfoInteractor,
        dependencies.secondProvider.get() as OwnerProfileAnalyticsInteractor,
        dependencies.thirdProvider.get() as PetsInfoInteractor,
    )
}
