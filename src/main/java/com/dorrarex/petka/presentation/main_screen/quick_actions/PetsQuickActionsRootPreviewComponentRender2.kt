/*
 * Ignores the given CreatedPetData and returns Unit, so the pet tap does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.CreatedPetData

private object PetsQuickActionsRootPreviewComponentRender2 : Function1<CreatedPetData, Unit> {

    override fun invoke(it: CreatedPetData) = Unit

}
