/*
 * Builds the view model for the view-profile screen from two sources: the pet carried in the
 * screen params, and the dependencies held by the screen's view-model factory.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile

import app.core.ProfileSettingsScreenEntry

class ViewProfileViewModelProvider(
    private val screen: ViewProfileComponentScreen,
    private val params: ProfileSettingsScreenEntry,
) : () -> ViewProfileViewModel {
    override fun invoke(): ViewProfileViewModel {
        val viewModelFactory = screen.viewModelFactory
        val pet = params.pet
        val dependencies = viewModelFactory.dependencies
        // Each dependency is read through its get() call here, when the view model is built,
        // rather than being stored by the provider.
        return ViewProfileViewModel(
            pet = pet,
            petsInfoInteractor = dependencies.petsInfoInteractor.get(),
            soundPlayingProvider = dependencies.soundPlayingProvider.get(),
            analyticsTracker = dependencies.analyticsTracker.get(),
            permissionRequirementsFactory = dependencies.permissionRequirementsFactory.get(),
            featureRequirementsInteractor = dependencies.featureRequirementsInteractor.get(),
            featureRequirementsScenarioFactory = dependencies.featureRequirementsScenarioFactory.get(),
            localSearchAnalytics = dependencies.localSearchAnalytics.get(),
            marker = dependencies.marker.get(),
        )
    }
}
