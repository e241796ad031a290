/*
 * Forwards the given CreatedPetData unchanged to the view's onConnectTag callback.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.CreatedPetData

private class PetsQuickActionsRootComponentRender6(

    private val view: PetsQuickActionsRootComponent

) : Function1<CreatedPetData, Unit> {

    override fun invoke(it: CreatedPetData) = view.onConnectTag.invoke(it)

}
