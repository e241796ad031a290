/*
 * Draws PetsQuickActionsLoadingLayout.LoadingScreen with a null modifier, unless Compose may skip
 * the call.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state

import androidx.compose.runtime.Composer

internal object PetsQuickActionsLoadingScreenLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping requires changed masked by 0b1011 to be exactly 0b0010.
        if ((changed and 0b1011).xor(0b0010) != 0 || !composer.skipping) {
            PetsQuickActionsLoadingLayout.LoadingScreen(0, 1, composer, null)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
