/*
 * Supplies the themed body for the mini-profile preview: when the changed flags match the skip
 * pattern and the composer is skipping, it jumps to the group end instead of composing.
 */
package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composer
import app.core.MiniProfilePreviewConfig

private class MiniProfilePreviewContent(config: MiniProfilePreviewConfig?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Composing this preview body always fails
        throw NullPointerException()
    }
}
