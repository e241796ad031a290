/*
 * Starts a search by passing the selected pet and its status value to onSearchPet, but only when
 * both current flow values are non-null.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

private class PetsQuickActionsRootComponentRender5(

    private val view: PetsQuickActionsRootComponent

) : Function0<Unit> {

    override fun invoke() {
        val pet = view.viewModel.selectedPetFlow.flow.value
        val tag = view.viewModel.selectedPetStatusFlow.flow.value
        if (pet != null && tag != null) {
            view.onSearchPet.invoke(pet, tag)
        }
    }

}
