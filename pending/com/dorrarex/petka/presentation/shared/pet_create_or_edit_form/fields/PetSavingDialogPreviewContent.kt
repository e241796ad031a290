/*
 * Shows PetSavingDialog for the held result with the no-op preview callbacks. If flags masked by
 * 0xb equal 2 and y() is true, it calls S() and returns instead.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.PetSavingResult

internal class PetSavingDialogPreviewContent(private val petSavingResult: PetSavingResult) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // For example, flags 2 or 6 pass this mask test, while 3 does not.
        if (flags and 0x0000000b == 0x00000002) {
            // Only this branch casts; other flag values never cast composer.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        PetSavingDialog(petSavingResult, PetSavingDialogPreviewCancel, PetSavingDialogPreviewTryAgain, composer, 0x000001b0)
    }
}
