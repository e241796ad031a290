/*
 * Ignores the given CreatedPetData and returns Unit, acting as a do-nothing callback.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.CreatedPetData

private object PetsQuickActionsRootPreviewComponentRender6 : Function1<CreatedPetData, Unit> {

    override fun invoke(it: CreatedPetData) = Unit

}
