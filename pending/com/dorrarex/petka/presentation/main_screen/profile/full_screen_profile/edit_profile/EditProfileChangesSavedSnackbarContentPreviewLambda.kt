/*
 * Preview content that wraps EditProfileChangesSavedSnackbarSingletons.snackbarContent in
 * UiKitTheme. It calls composer.S() instead only when the packed flags are zero and composer.y()
 * holds. Either way, it then stores a new copy of itself, built from those flags, in d_2 of the
 * object composer.s() returns, if that object is not null.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class EditProfileChangesSavedSnackbarContentPreviewLambda(
    private val changed: Int
) : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        // The lowest bit is forced on before packing, so changed = 0 is passed as 1 and changed =
        // 4 as 5.
        val flags = BitPacking.packBits(changed or 1)
        val composer = p1 as androidx.compose.runtime.e
        composer.a0(585916461)
        // Skipping needs both conditions; any nonzero flags value takes the UiKitTheme branch.
        if (flags == 0 && composer.y()) {
            composer.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                EditProfileChangesSavedSnackbarSingletons.snackbarContent,
                composer,
                3072,
                7
            )
        }
        // Re-run this preview with the updated flags on recomposition
        composer.s()?.let { it.d_2 = EditProfileChangesSavedSnackbarContentPreviewLambda(flags) }
    }
}
