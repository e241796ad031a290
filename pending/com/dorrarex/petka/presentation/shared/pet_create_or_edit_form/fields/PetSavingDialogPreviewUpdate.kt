/*
 * Builds dirty flags from the packed changed value and g(). It then either calls S() or shows
 * PetSavingDialogPreviewContent inside UiKitTheme through ComposableUtils.composableLambda, and
 * afterwards stores a fresh instance in the scope returned by s().
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.PetSavingResult
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class PetSavingDialogPreviewUpdate(
    private val petSavingResult: PetSavingResult,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        val petSavingResult = petSavingResult
        val changedFlags = BitPacking.packBits(changed or 0x00000001)
        val composerImpl = composer as ComposerImpl
        composerImpl.a0(-895971987)
        var dirty = changedFlags
        // g(petSavingResult) is consulted only when bits 1–3 of the packed flags are clear: true
        // adds 4 and false adds 2.
        if (changedFlags and 0x0000000e == 0x00000000) {
            dirty = dirty or (if (composerImpl.g(petSavingResult)) 4 else 2)
        }
        // Example: packed 0 with g false gives dirty 2, which masks to 2, so y() decides. With g
        // true, dirty is 4, which masks to 0, so the dialog is rendered.
        if (dirty and 0x0000000b == 0x00000002 && composerImpl.y()) {
            composerImpl.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                ComposableUtils.composableLambda(composerImpl, 1860136502, true, PetSavingDialogPreviewContent(petSavingResult)),
                composerImpl,
                3072,
                7,
            )
        }
        // Registers itself again so the scope can be recomposed later
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d_2 = PetSavingDialogPreviewUpdate(petSavingResult, changedFlags)
        }
    }
}
