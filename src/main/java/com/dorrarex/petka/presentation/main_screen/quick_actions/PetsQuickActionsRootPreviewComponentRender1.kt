/*
 * Ignores its Int argument and returns Unit, so the click does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

private object PetsQuickActionsRootPreviewComponentRender1 : Function1<Int, Unit> {

    override fun invoke(it: Int) = Unit

}
