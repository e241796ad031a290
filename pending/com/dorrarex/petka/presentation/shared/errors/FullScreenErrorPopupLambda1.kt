/*
 * Renders FullScreenErrorPopup with a fresh ErrorPopupContent and two empty callbacks, or returns
 * early.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object FullScreenErrorPopupLambda1 : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, changed: Int): Unit {
        // Skip the content when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        FullScreenErrorPopup(ErrorPopupContent(), {}, {}, null, composer, 432, 8)
    }
}
