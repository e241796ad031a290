package app.core

import com.dorrarex.petka.data.owner_info.OwnerInfoRepositoryImpl
import com.dorrarex.petka.data.prefs.AppPreferences
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class OwnerPetsViewModel(
    ownerContactInfoInteractor: OwnerContactInfoInteractor,
    private val analyticsInteractor: OwnerProfileAnalyticsInteractor,
    private val petsInfoInteractor: PetsInfoInteractor,
) : NavigationViewModel() {
    /**
     * The casts require these exact implementation classes. Any other interactor, repository or
     * preferences type throws ClassCastException during construction.
     */
    val petsState = run {
        val interactor = ownerContactInfoInteractor as OwnerContactInfoInteractorImpl
        val repository = interactor.repository
        val ownerInfoFlow = ((repository as OwnerInfoRepositoryImpl).preferences as AppPreferences).ownerInfoFlow
        // Eagerly starts collecting in scope at once. The initial value is read directly from the
        // repository, so petsState has an owner state before the flow emits.
        OwnerStateFlow(ownerInfoFlow, interactor, 1)
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                OwnerContactInfoInteractorImpl.toOwnerState(repository.readOwnerInfo()),
            )
    }

}
