/*
 * Forwards an Int click straight to the view's onAddNewPetClick callback and returns its result.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

private class PetsQuickActionsRootComponentRender1(

    private val view: PetsQuickActionsRootComponent

) : Function1<Int, Unit> {

    override fun invoke(it: Int)  = view.onAddNewPetClick.invoke(it)

}
