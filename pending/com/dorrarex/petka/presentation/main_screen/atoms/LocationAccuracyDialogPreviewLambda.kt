/*
 * Wraps a preview in UiKitTheme inside a restartable Compose group, with
 * LocationAccuracyDialogSingletons.lambda2 as the themed content. It then registers a fresh copy
 * of itself, so a recomposition runs the same block again.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class LocationAccuracyDialogPreviewLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of changed is always set before the value is passed to
        // BitPacking.updateChangedFlags.
        val updatedChanged = BitPacking.updateChangedFlags(changed or 1)
        composer.startRestartGroup(-524201869)
        // Both conditions must hold to skip. If the composer is not skipping, the theme and its
        // content are emitted again even when the flags are zero.
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, LocationAccuracyDialogSingletons.lambda2, composer, 3072, 7)
        }
        // Re-runs the preview with the same flags on recomposition
        composer.endRestartGroup()?.updateScope(LocationAccuracyDialogPreviewLambda(updatedChanged))
    }
}
