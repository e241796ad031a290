/*
 * Serves as a preview entry point: each invoke sets bit 0 of the stored changed value and packs
 * it. Unless bypassed, it then draws previewContent inside UiKitTheme, and it registers a new
 * instance carrying the packed value as the restart lambda.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

@Suppress("LambdaShouldBeLast")
internal class OwnerProfileContactInfoChangedSnackbarPreviewLambda(
    private val changed: Int,
) : Lambda<Unit>(2),
    Function2<d, Int, Unit>
{
    override fun invoke(p1: d, p2: Int) {
        val updatedChanged = BitPacking.packBits(changed or 1)
        val composerImpl = p1 as e
        composerImpl.a0(1420727501)
        // p2 is ignored, so only the constructor's changed value counts. The bypass needs the
        // packed value to be 0 and y() to return true.
        if (updatedChanged == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            ThemeKt.UiKitTheme(null, null, false, OwnerContactInfoSnackbarSingletons.previewContent, composerImpl, 3072, 7)
        }
        // Re-run the preview with the same flags when recomposed
        val scopeUpdate: e0? = composerImpl.s()
        if (scopeUpdate != null) {
            scopeUpdate.d_2 = OwnerProfileContactInfoChangedSnackbarPreviewLambda(updatedChanged)
        }
    }
}
