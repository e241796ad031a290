/*
 * Draws a radio button preview inside UiKitTheme, with RadioButtonsLambdas.lambda1 as content,
 * then gives the restart scope a new instance built from the packed flags.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class RadioButtonPreviewContent(
    private val _changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        val _changed1: Int = BitPacking.packBits(_changed or 0x1)
        val composer: e = p1 as e
        composer.a0(-1620841343)
        // The theme is drawn when the packed flags are nonzero or composer.y() is false, and
        // composer.S() is called only when both tests fail.
        if (_changed1 != 0 || !composer.y()) {
            UiKitTheme(null, null, false, RadioButtonsLambdas.lambda1, composer, 3072, 7)
        } else {
            composer.S()
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            // Registers this block again so the scope can restart it
            endRestartGroup.d_2 = RadioButtonPreviewContent(_changed1)
        }
    }
}
