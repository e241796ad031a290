/*
 * Composable lambda that draws FullScreenErrorDialog with fixed placeholder texts and
 * Lambda1OnConfirm as its confirm action, unless the change test lets it call S instead.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object Lambda1Content : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips to the group end when nothing changed and the composer allows skipping
        if (((changed and 0xB) != 2) || !((composer as ComposerImpl).y())) {
            // Example: changed = 2 gives 2 and 0xB = 2, so y() decides; changed = 3 gives 3, not
            // 2, so the dialog is drawn.
            FullScreenErrorDialog(
                200118,
                208,
                composer,
                null,
                "title text",
                "subtitle text",
                "confirm button text",
                Lambda1OnConfirm,
                null,
                true,
                false
            )
        } else {
            (composer as ComposerImpl).S()
        }
    }
}
