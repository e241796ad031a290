package com.dorrarex.petka.presentation.shared.tag_connecting_done

import app.core.KtagConnectingTracker
import app.core.NavigationViewModel
import app.core.OwnerContactInfoInteractorImpl
import com.dorrarex.petka.domain.owner_contact_info.OwnerContactInfoFilledCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The tag is connected: tells whether the owner's contacts are filled enough for a lost pet's
 * card, and leads on to entering them.
 */
class TagConnectingDoneViewModel(
    val ownerContactInfoInteractor: OwnerContactInfoInteractorImpl,
    val analyticsInteractor: KtagConnectingTracker,
) : NavigationViewModel() {

    /** Follows the stored contacts; its first value is read from them at once. */
    val state: StateFlow<Boolean> = flow {
        ownerContactInfoInteractor.observeOwnerContactInfo()
            .collect(OwnerContactInfoFilledCollector(this, ownerContactInfoInteractor))
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        ownerContactInfoInteractor.isNecessaryOwnerContactInfoFilled(ownerContactInfoInteractor.readOwnerContactInfo()),
    )
}
