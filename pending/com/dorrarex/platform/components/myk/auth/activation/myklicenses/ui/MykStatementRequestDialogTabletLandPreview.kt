/*
 * Draws the tablet landscape preview content inside UiKitTheme within a restart group. The content
 * is skipped only when the packed flags are zero and the composer is skipping. Afterwards the
 * preview registers a new copy of itself for recomposition.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class MykStatementRequestDialogTabletLandPreview(
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set before packing, and the invoke flags parameter is not used.
        val changed = BitPacking.packBits(changedFlags or 1)
        composer.startRestartGroup(-1757158121)
        if (changed != 0 || !composer.skipping) {
            UiKitTheme(null, null, false, MykStatementRequestDialogLambdas.tabletLandPreviewContent, composer, 3072, 7)
        } else {
            composer.skipToGroupEnd()
        }
        // Re-run this preview on recomposition with the same flags
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The new instance stores the already packed value, so the next run packs it again.
            scope.updateScope(MykStatementRequestDialogTabletLandPreview(changed))
        }
    }
}
