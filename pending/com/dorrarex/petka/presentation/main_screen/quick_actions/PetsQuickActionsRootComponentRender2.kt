/*
 * Handles a tap on a pet. If the tapped pet equals the view model's selected pet, the tap opens
 * its profile. For any other pet, a pet-changed analytics event is tracked only when the
 * interactor's own current pet also differs, and then the new pet's id is saved as the selection.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.CreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl

private class PetsQuickActionsRootComponentRender2(

    private val view: PetsQuickActionsRootComponent

) : Function1<CreatedPetData, Unit> {

    override fun invoke(it: CreatedPetData) {
        when {
            view.viewModel.selectedPetFlow.flow.value == it -> {
                view.onOpenProfileClick.invoke()
            }
            else -> {
                val viewModel = view.viewModel
                val selectedPetInteractor = viewModel.selectedPetInteractor as SelectedPetInteractorImpl
                // Analytics are only reported when the pet actually changes
                if (it != selectedPetInteractor.selectedPetFlow.flow.value) {
                    (viewModel.analyticsInteractor as MainScreenAnalyticsInteractor).trackPetChanged()
                }
                val petId = it.id
                // Only the id is persisted here, not the whole CreatedPetData.
                selectedPetInteractor.selectedPetStorage.saveSelectedPetId(petId)
            }
        }
    }

}
