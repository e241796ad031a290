/*
 * Draws an Indicator in the UI kit's neutral colour from LocalUiKitColors and ignores the Color
 * argument.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal object NotificationSegmentsLambda1 : Function3<Color, Composer, Int, Unit> {
    override fun invoke(color: Color, composer: Composer, changed: Int) {
        // Example: flags of 16 mask to 16, so a skipping composer keeps the old output; flags of
        // 17, with the force bit set, redraw.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(-703116517)
            val colors = composer.consume(LocalUiKitColors)
            composer.endReplaceableGroup()
            Indicator(colors.neutral, null, composer, 0, 2)
        }
    }
}
