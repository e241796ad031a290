/*
 * Returns a lambda that creates the public profile view model from the screen's pet data and the
 * factory's three dependency providers.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.LostModeInteractor
import app.core.PetsInfoInteractor
import app.core.TripleCreator
import app.core.ViewPublicProfileViewModel
import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl

internal fun PublicPetProfileViewModelProvider(viewModelFactory: TripleCreator, component: ViewPublicProfileComponentScreen) =
    {
        val content = component.params.publicProfilePetData
        val dependencies = viewModelFactory.dependencies
        ViewPublicProfileViewModel(
            content,
            dependencies.firstProvider.get() as LostModeInteractor,
            dependencies.secondProvider.get() as PetsInfoInteractor,
            dependencies.thirdProvider.get() as PublicProfileAnalyticsInteractorImpl,
        )
    }
