/*
 * Renders a sample TwoLinedCardWithLeadingIcon with fixed "title" and "subtitle" strings, as a
 * singleton two-argument function that takes a composer and change flags. It reads UiKitColors
 * from LocalUiKitColors twice. The icon color becomes a SolidColorPainter, and the background
 * color, together with BasicShapes.defaultShape, goes into the modifier built by c.f.
 */
package com.dorrarex.petka.presentation.components.cards

import androidx.compose.foundation.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.BasicShapes
import app.core.ModifierCompanion
import app.core.SolidColorPainter
import app.core.UiKitColors

internal object TwoLinedCardWithLeadingIconLambda1 : Function2<d?, Int, Unit> {
    override fun invoke(composer: d?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val composerImpl = composer as e
        composerImpl.Z(-703116517)
        val localColors = LocalUiKitColors
        val colors = composerImpl.k(localColors) as UiKitColors
        composerImpl.q(false)
        val iconColor = colors.iconColor
        val painter = SolidColorPainter(iconColor)
        val companion = ModifierCompanion.INSTANCE
        composerImpl.Z(-703116517)
        val backgroundColors = composerImpl.k(localColors) as UiKitColors
        composerImpl.q(false)
        TwoLinedCardWithLeadingIcon(
            painter,
            "title",
            "subtitle",
            c.f(companion, backgroundColors.backgroundColor, BasicShapes.defaultShape),
            composer,
            440,
            0
        )
    }
}
