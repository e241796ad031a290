/*
 * Click handler bound to one pet's data; invoking it calls onPetClick with the stored petData.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import app.core.PetData

internal class PetsQuickActionsOnPetClickWithData(
    private val onPetClick: (PetData) -> Unit,
    private val petData: PetData
) : () -> Unit {

    override fun invoke() {
        onPetClick(petData)
    }
}
