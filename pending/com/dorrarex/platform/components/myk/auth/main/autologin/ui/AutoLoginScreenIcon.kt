package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.material3.b1
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.ScreenIcons

/**
 * Composable slot that draws the screen's navigation icon.
 */
internal object AutoLoginScreenIcon : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                // Returning keeps the icon from being drawn after the group was skipped.
                return
            }
        }
        b1.b(ScreenIcons.navigationIcon(), null, null, 0L, composer, 48, 12)
    }
}
