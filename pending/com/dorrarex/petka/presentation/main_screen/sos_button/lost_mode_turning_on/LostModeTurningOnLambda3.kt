/*
 * Content lambda over a Modifier2 that emits nothing: changed = 0x10 masks to 0x10, so
 * skipToGroupEnd runs if the composer is skipping, while changed = 0x01 masks to 0x01 and the call
 * returns without touching the composer.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.Modifier2

@Suppress("MagicNumber", "MaxLineLength")
internal object LostModeTurningOnLambda3 : Function3<Modifier2, Composer, Int, Unit> {
    override fun invoke(it: Modifier2, composer: Composer, changed: Int) {
        // Empty content: only skips when nothing changed.
        if (changed and 0x51 == 0x10 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
