/*
 * Click handler that, when invoked, passes the petData of the pet fixed at construction to
 * onConnectTag.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import app.core.PetData
import app.core.PetItem

internal class PetsQuickActionsConnectTagClick(
    private val onConnectTag: (PetData) -> Unit,
    private val selectedPet: PetItem
) : () -> Unit {

    override fun invoke() {
        onConnectTag(selectedPet.petData)
    }
}
