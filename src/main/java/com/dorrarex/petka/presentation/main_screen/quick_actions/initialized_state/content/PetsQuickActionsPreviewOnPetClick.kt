/*
 * (PetData) -> Unit object whose invoke ignores the given pet data entirely.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import app.core.PetData

private object PetsQuickActionsPreviewOnPetClick : (PetData) -> Unit {

    override fun invoke(petData: PetData) {
    }
}
