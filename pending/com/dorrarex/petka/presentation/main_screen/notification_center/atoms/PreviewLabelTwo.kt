/*
 * Returns the fixed label "Preview" after a keyed Z call and q(false); a composer that is not a
 * ComposerImpl makes the cast throw.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

internal object PreviewLabelTwo : (Composer, Int) -> String {
    override fun invoke(composer: Composer, p1: Int): String {
        val composerImpl = composer as ComposerImpl
        composerImpl.Z(-1154361510)
        composerImpl.q(false)
        return "Preview"
    }
}
