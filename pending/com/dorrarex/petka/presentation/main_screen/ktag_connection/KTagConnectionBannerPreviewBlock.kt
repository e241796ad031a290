/*
 * Banner preview as a restart group: it either skips or wraps BannerLambda in UiKitTheme, then
 * registers a fresh copy of itself for recomposition.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.as7

internal class KTagConnectionBannerPreviewBlock(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val changed = as7.a(changedFlags or 0x1)
        composer.startRestartGroup(-1227227052)
        // Only a flags value of exactly 0 lets this group skip.
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // BannerLambda makes its own skip check inside the theme.
            UiKitTheme(null, null, false, BannerLambda, composer, 3072, 7)
        }
        // Re-run this block when the scope is recomposed
        composer.endRestartGroup()?.updateScope(KTagConnectionBannerPreviewBlock(changed))
    }
}
