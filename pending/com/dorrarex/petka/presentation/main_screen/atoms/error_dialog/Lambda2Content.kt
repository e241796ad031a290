/*
 * Composable lambda that runs FullScreenErrorDialogSingletons.lambda1 with
 * LocalInitialBottomSheetHidden provided as false, using the same change-mask test as
 * Lambda1Content.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object Lambda2Content : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Renders the dialog content with the composition local provided as false
        if (((changed and 0xB) != 2) || !((composer as ComposerImpl).y())) {
            // Composables inside lambda1 that read this local see false, not any value provided
            // further out.
            androidx.compose.runtime.i.a(
                LocalInitialBottomSheetHidden.c(false),
                FullScreenErrorDialogSingletons.lambda1,
                composer,
                56
            )
        } else {
            (composer as ComposerImpl).S()
        }
    }
}
