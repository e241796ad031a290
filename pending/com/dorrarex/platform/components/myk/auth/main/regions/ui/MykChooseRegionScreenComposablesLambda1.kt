/*
 * Composable lambda that adds no content of its own; its only work is the flags check, which calls
 * S on the composer when y reports true.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

// Empty composable content; it only skips when nothing changed.
internal object MykChooseRegionScreenComposablesLambda1: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3 and passes only when bit 1 alone remains: flags 2
        // or 6 pass, while 3 or 10 do not.
        if ((flags and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
            }
        }
    }
}
