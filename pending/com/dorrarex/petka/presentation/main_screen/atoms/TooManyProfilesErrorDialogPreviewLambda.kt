/*
 * Previews the too-many-profiles error dialog the same way as the other previews. It opens a
 * restartable group, skips when the updated flags are zero and the composer allows it, and
 * otherwise themes TooManyProfilesErrorDialogSingletons.lambda2 with UiKitTheme.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

private class TooManyProfilesErrorDialogPreviewLambda(
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 1 of changed happens before the update, so the stored flags always have that
        // bit set on entry to BitPacking.
        val updatedChanged = BitPacking.updateChangedFlags(changed or 1)
        composer.startRestartGroup(2072647545)
        if (updatedChanged == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, TooManyProfilesErrorDialogSingletons.lambda2, composer, 3072, 7)
        }
        // Re-runs the preview with the same flags on recomposition
        composer.endRestartGroup()?.updateScope(TooManyProfilesErrorDialogPreviewLambda(updatedChanged))
    }
}
