package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.ViewModelFactory
import app.core.ViewModelFactoryImpl
import app.core.ViewPublicProfileViewModel

/**
 * Each call creates a new view model and fetches a fresh instance from each dependency provider.
 */
internal fun PublicPetProfileViewModelProvider(viewModelFactory: ViewModelFactory, component: ViewPublicProfileComponentScreen) =
    {
        val content = component.params.content
        val dependencies = (viewModelFactory as ViewModelFactoryImpl).dependencies
        ViewPublicProfileViewModel(
            content,
            dependencies.petsInfoInteractorProvider.get(),
            dependencies.analyticsInteractorProvider.get(),
            dependencies.actionCallbackProvider.get(),
        )
    }
