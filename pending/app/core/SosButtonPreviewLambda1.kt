/*
 * Draws SosButton with final argument true and SosButtonEmptyAction as its action, unless Compose
 * may skip the call.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button

import androidx.compose.runtime.Composer

internal object SosButtonPreviewLambda1 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs changed masked by 0b1011 to equal exactly 0b0010.
        if ((changed and 0b1011).xor(0b0010) != 0 || !composer.skipping) {
            SosButtonContent.SosButton(54, 4, composer, null, SosButtonEmptyAction, true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
