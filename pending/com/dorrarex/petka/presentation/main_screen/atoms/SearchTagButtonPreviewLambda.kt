/*
 * Runs the search-tag button preview inside a restartable group, themed by UiKitTheme with
 * SearchTagButtonSingletons.lambda2 as its content. Afterwards it hands the composer a new
 * instance carrying the updated flags for later recompositions.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class SearchTagButtonPreviewLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        val updatedChanged = BitPacking.updateChangedFlags(changed or 1)
        // The startRestartGroup call here must be matched by the endRestartGroup call below on
        // both the skipping and the drawing path.
        composer.startRestartGroup(2078634163)
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, SearchTagButtonSingletons.lambda2, composer, 3072, 7)
        }
        // Re-runs the preview with the same flags on recomposition
        composer.endRestartGroup()?.updateScope(SearchTagButtonPreviewLambda(updatedChanged))
    }
}
