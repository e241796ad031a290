package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Emits nothing; its only work is the skip check.
 */
internal object AutoLoginScreenPreview2 : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0xb) == 2) {
            // A null composer or a different Composer implementation would throw here.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            }
        }
    }
}
