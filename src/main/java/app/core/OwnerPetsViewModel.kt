/*
 * Exposes the owner's contact info as a state flow and navigates to contact editing, passing
 * whether any pet is lost. The flow starts eagerly in the view model's scope and is seeded with a
 * direct read from the repository.
 */
package app.core

import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class OwnerPetsViewModel(
    ownerContactInfoInteractor: OwnerContactInfoInteractor,
    val analytics: OwnerProfileAnalyticsInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
) : NavigationViewModel() {
    val petsState = run {
        // The casts reach ownerContactInfoFlow through concrete implementation classes; any other
        // interactor, repository or preferences type throws ClassCastException while the view
        // model is constructed.
        val interactor = ownerContactInfoInteractor as OwnerContactInfoInteractorImpl
        val repository = interactor.repository
        val ownerInfoFlow = ((repository as OwnerContactInfoRepositoryImpl).userDataPreferences as UserDataPreferencesImpl).ownerContactInfoFlow
        ownerInfoFlow
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                repository.readOwnerContactInfo(),
            )
    }

    /**
     * Opens the contacts' editing; it is told whether a pet is lost now, whose card shows these
     * contacts. Only the first emission of the pets flow is used.
     */
    suspend fun navigateToEditProfile() {
        val withPetsProfiles = petsInfoInteractor.getAllPets().map { pets -> pets.any { it.isLost } }.first()
        // isEditMode is always true here.
        sendNavigation(EditOwnerContactInfoComponentScreenParams(isEditMode = true, withPetsProfiles = withPetsProfiles), null)
    }
}
