/*
 * Restart lambda for the check box preview: after a0(-237373235) it either takes the S path or
 * draws UiKitTheme around CheckBoxesLambdas.previewContent. It then puts a copy made from the
 * packed value into d_2 of s(), when s() is non-null.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

// Renders the check box preview inside the theme and registers itself for recomposition.
internal class UiKitCheckBoxPreviewContent(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        val changed = changed
        val int = BitPacking.packBits(changed or 1)
        val composer = composer as androidx.compose.runtime.e
        composer.a0(-237373235)
        // The packed value must be 0 and y() true for S; otherwise the theme is drawn.
        if (int == 0 && composer.y()) {
            composer.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                CheckBoxesLambdas.previewContent,
                composer,
                3072,
                7
            )
        }
        val s = composer.s()
        if (s != null) {
            s.d_2 = UiKitCheckBoxPreviewContent(int)
        }
    }
}
