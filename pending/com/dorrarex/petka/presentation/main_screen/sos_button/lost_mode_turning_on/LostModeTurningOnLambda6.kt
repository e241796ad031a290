/*
 * Composes LostModeTurningOnScreen with no-op callbacks, the flags false and true, and
 * LostModeTurningOnComposables.lambda7 as content, or skips when changed masks to 0x02 and the
 * composer is skipping.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

@Suppress("MagicNumber", "MaxLineLength")
internal object LostModeTurningOnLambda6 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if (changed and 0x0b != 0x02 || !(composer as ComposerImpl).skipping) {
            // Same arguments as the call in lambda4 apart from the swapped boolean pair and the
            // content lambda; the trailing ints are the same.
            LostModeTurningOnScreen(
                {},
                false,
                {},
                true,
                LostModeTurningOnComposables.lambda7,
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
