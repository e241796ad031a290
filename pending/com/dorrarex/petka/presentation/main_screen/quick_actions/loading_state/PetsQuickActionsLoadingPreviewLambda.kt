/*
 * Runs UiKitTheme around ComposableSingletonsPlaceholder.screenLambda inside a restart group, so
 * this block can be skipped or rerun on its own without recomposing its caller.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class PetsQuickActionsLoadingPreviewLambda(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the stored flags before updateChangedFlags derives the value used both
        // for the skip test and for the restart.
        val bits = updateChangedFlags(changedFlags or 1)

        composer.apply {
            startRestartGroup(-1822416144)
            if (bits == 0 && skipping) {
                skipToGroupEnd()
            } else {
                UiKitTheme(null, null, false, ComposableSingletonsPlaceholder.screenLambda, this, 3072, 7)
            }
            // On recomposition the scope reruns a new instance that holds the updated flags
            // instead of the ones this instance was built with.
            endRestartGroup()?.updateScope(PetsQuickActionsLoadingPreviewLambda(bits))
        }
    }
}
