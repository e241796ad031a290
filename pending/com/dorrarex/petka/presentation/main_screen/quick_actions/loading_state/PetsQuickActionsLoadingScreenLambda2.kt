/*
 * Keeps the modifier and flags of one LoadingScreen call and replays that call each time it is
 * invoked, ignoring the changed argument it receives.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class PetsQuickActionsLoadingScreenLambda2(
    private val modifier: Modifier?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored changed flags before updateChangedFlags runs, while
        // defaultFlags pass through unchanged.
        PetsQuickActionsLoadingLayout.LoadingScreen(
            updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            modifier
        )
    }
}
