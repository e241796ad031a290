/*
 * No-op (PetData) -> Unit object that accepts pet data and discards it.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import app.core.PetData

private object PetsQuickActionsPreviewOnConnectTag : (PetData) -> Unit {

    override fun invoke(petData: PetData) {
    }
}
