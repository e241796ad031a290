/*
 * Draws the photo field in its empty state for a preview: when the composer allows skipping it
 * jumps to the end of its group, otherwise it calls PetPhotoField with no photo, the no-op Empty
 * callbacks and false as the sixth argument.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer

object EmptyPhotoFieldPreview : Function2<Composer, Int, kotlin.Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        PetPhotoField(
            null,
            null,
            EmptyPreviewOnPhotoChange,
            EmptyPreviewOnPhotoRemove,
            EmptyPreviewOnPhotoClick,
            false,
            composer,
            224688,
            1
        )
    }
}
