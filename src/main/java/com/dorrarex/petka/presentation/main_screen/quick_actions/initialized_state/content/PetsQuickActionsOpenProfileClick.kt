/*
 * Adapter whose invoke only calls the stored onOpenProfileClick, with no arguments or checks.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

internal class PetsQuickActionsOpenProfileClick(
    private val onOpenProfileClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onOpenProfileClick()
    }
}
