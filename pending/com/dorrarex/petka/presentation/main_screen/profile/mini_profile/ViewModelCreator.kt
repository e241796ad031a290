/*
 * Builds a PetNavigationViewModel on demand from the screen's view-model factory and the pet in
 * the screen params.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import app.core.MiniProfileScreenParams
import app.core.PetNavigationViewModel

internal class ViewModelCreator(
    private val screen: MiniProfileComponentScreen,
    private val params: MiniProfileScreenParams,
) : () -> PetNavigationViewModel {
    override fun invoke(): PetNavigationViewModel {
        val factory = screen.viewModelFactory
        val pet = params.pet
        // Every call to invoke calls get() on each of the twelve dependency providers once, in
        // this order, before building anything.
        val dependencies = factory.dependencies
        val soundPlayingInteractor = dependencies.soundPlayingInteractor.get()
        val petsInfoInteractor = dependencies.petsInfoInteractor.get()
        val mainScreenAnalytics = dependencies.mainScreenAnalytics.get()
        val context = dependencies.context.get()
        val browserUtils = dependencies.browserUtils.get()
        val ktagConnectingAnalytics = dependencies.ktagConnectingAnalytics.get()
        val featureRequirementsInteractor = dependencies.featureRequirementsInteractor.get()
        val lostModeInteractor = dependencies.lostModeInteractor.get()
        val permissionRequirementsFactory = dependencies.permissionRequirementsFactory.get()
        val localSearchAnalytics = dependencies.localSearchAnalytics.get()
        val resourceProvider = dependencies.resourceProvider.get()
        val analyticsTracker = dependencies.analyticsTracker.get()
        // Arguments are passed by position, so their order must match the constructor exactly: the
        // pet comes first, followed by the twelve resolved dependencies in the same order as
        // above.
        return PetNavigationViewModel(
            pet,
            soundPlayingInteractor,
            petsInfoInteractor,
            mainScreenAnalytics,
            context,
            browserUtils,
            ktagConnectingAnalytics,
            featureRequirementsInteractor,
            lostModeInteractor,
            permissionRequirementsFactory,
            localSearchAnalytics,
            resourceProvider,
            analyticsTracker
        )
    }
}
