/*
 * Runs the photo operations preview inside UiKitTheme with
 * PhotoOperationsDialogComposables.content. Afterwards it stores a new instance of itself on the
 * object returned by the composer, so the same block can be invoked again.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking

internal class PhotoOperationsDialogPreviewContent(
    private val changed: Int
) : Function2<androidx.compose.runtime.d?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.d?, i: Int) {
        val updatedChanged = BitPacking.updateChangedFlags(changed or 0x00000001)
        val cVar = composer as androidx.compose.runtime.e
        cVar.a0(-1001016912)
        // The theme call is skipped only when the updated flags are 0 and cVar.y() returns true;
        // in every other case the content is drawn.
        if (updatedChanged == 0 && cVar.y()) {
            cVar.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                content = PhotoOperationsDialogComposables.content,
                composer = cVar,
                changed = 3072,
                default = 7
            )
        }
        // Registers this block to run again on recomposition
        val endRestartGroup = cVar.s()
        if (endRestartGroup != null) {
            // The new instance carries the already updated flags, so a later run sets bit 0 and
            // updates them once more.
            endRestartGroup.d_2 = PhotoOperationsDialogPreviewContent(updatedChanged)
        }
    }
}
