/*
 * Composable block for the preview body, where the flags mask and composer.skipping together
 * decide whether the body runs or the group is skipped.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composer
import app.core.MainScreenConfig

internal class MainScreenContentPreviewContent(
    private val config: MainScreenConfig?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip only when the arguments are unchanged and the composer allows skipping
        val needsComposeInvalidation = (flags and 0b1011) != 0b0010
        if (needsComposeInvalidation || !composer.skipping) {
            val first = MainScreenContentComposables.zeroValue
            val second = MainScreenContentComposables.zeroValue
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
