/*
 * Composes LostModeTurningOnScreen with no-op callbacks, the flags true and false, and
 * LostModeTurningOnComposables.lambda5 as content, or skips when changed masks to 0x02 and the
 * composer is skipping.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

@Suppress("MagicNumber", "MaxLineLength")
internal object LostModeTurningOnLambda4 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if (changed and 0x0b != 0x02 || !(composer as ComposerImpl).skipping) {
            // Differs from the call in lambda6 only in the swapped boolean pair and the content
            // lambda, so the two render the screen with opposite flag values.
            LostModeTurningOnScreen(
                {},
                true,
                {},
                false,
                LostModeTurningOnComposables.lambda5,
                null,
                composer,
                28086,
                32,
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
