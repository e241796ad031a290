/*
 * Draws the photo field in its filled state for a preview, mirroring the empty one: it passes a
 * Uri parsed from a fixed string as the second argument, the no-op Filled callbacks and true
 * instead of false.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import android.net.Uri
import androidx.compose.runtime.Composer

object FilledPhotoFieldPreview : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        PetPhotoField(
            null,
            Uri.parse(""),
            FilledPreviewOnPhotoChange,
            FilledPreviewOnPhotoRemove,
            FilledPreviewOnPhotoClick,
            true,
            composer,
            224704,
            1
        )
    }
}
