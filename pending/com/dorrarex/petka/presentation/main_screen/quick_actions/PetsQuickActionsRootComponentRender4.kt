/*
 * Forwards a no-argument tap to the view's onOpenProfileClick callback.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

private class PetsQuickActionsRootComponentRender4(

    private val view: PetsQuickActionsRootComponent

) : Function0<Unit> {

    override fun invoke() = view.onOpenProfileClick.invoke()

}
