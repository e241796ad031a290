/*
 * Takes no argument and returns Unit, acting as a do-nothing callback.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

private object PetsQuickActionsRootPreviewComponentRender4 : Function0<Unit> {

    override fun invoke() = Unit

}
