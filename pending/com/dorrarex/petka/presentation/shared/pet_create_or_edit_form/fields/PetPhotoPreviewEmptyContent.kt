/*
 * Follows the same flow as the decorated preview, but draws PetPhotoFieldComposables.emptyContent
 * inside UiKitTheme. When the packed flags are 0 and y() returns true, it calls S() instead of
 * drawing.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Restartable body of the empty photo field preview.
 */
internal class PetPhotoPreviewEmptyContent(private val changed: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        val changedFlags = BitPacking.packBits(changed or 1)
        // The cast throws if composer is null or is not a ComposerImpl.
        val composerImpl = composer as ComposerImpl
        composerImpl.a0(1763668998)
        // Any nonzero packed value renders without consulting y(), because && stops at its first
        // false operand.
        if (changedFlags == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(null, null, false, PetPhotoFieldComposables.emptyContent, composerImpl, 3072, 7)
        }
        // Registers itself again so the scope can be recomposed later
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d_2 = PetPhotoPreviewEmptyContent(changedFlags)
        }
    }
}
