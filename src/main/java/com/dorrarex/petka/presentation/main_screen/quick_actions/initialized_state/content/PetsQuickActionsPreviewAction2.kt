/*
 * No-op () -> Unit object; calling it has no effect at all.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

private object PetsQuickActionsPreviewAction2 : () -> Unit {

    override fun invoke() {
    }
}
