/*
 * Builds a QuickActionsViewModel on demand from the component's pet data and two interactors taken
 * from the factory's dependencies.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import app.core.QuickActionsViewModelFactory
import app.core.QuickActionsViewModelFactoryImpl

private class QuickActionsViewModelInitializer(
    private val viewModelFactory: QuickActionsViewModelFactory,
    private val component: PublicProfileForLostPetQuickActionsComponent
) : Function0<QuickActionsViewModel> {
    override fun invoke(): QuickActionsViewModel {
        val publicProfilePetData = component.publicProfilePetData
        // The cast requires the factory to be a QuickActionsViewModelFactoryImpl; any other
        // implementation throws ClassCastException here.
        val dependencies = (viewModelFactory as QuickActionsViewModelFactoryImpl).dependencies
        // Both providers are asked on every invoke, so each new view model gets whatever get()
        // returns at that moment.
        val lostModeInteractor = dependencies.lostModeInteractorProvider.get()
        val petsInfoInteractor = dependencies.petsInfoInteractorProvider.get()
        return QuickActionsViewModel(publicProfilePetData, lostModeInteractor, petsInfoInteractor)
    }
}
