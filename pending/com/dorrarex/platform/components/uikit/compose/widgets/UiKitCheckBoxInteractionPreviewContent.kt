/*
 * Restart lambda for the interaction preview: packs changed with bit 0 set, then takes the S path
 * or draws UiKitTheme around CheckBoxesLambdas.interactionPreviewContent. Afterwards it stores a
 * copy built from the packed value in d_2 of s(), if s() is non-null.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

// Renders the interaction preview inside the theme and registers itself for recomposition.
internal class UiKitCheckBoxInteractionPreviewContent(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        val changed = changed
        val int = BitPacking.packBits(changed or 1)
        val composer = composer as androidx.compose.runtime.e
        composer.a0(-186100141)
        // S runs only when the packed value is 0 and y() is true; any other value draws the theme.
        if (int == 0 && composer.y()) {
            composer.S()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                CheckBoxesLambdas.interactionPreviewContent,
                composer,
                3072,
                7
            )
        }
        val s = composer.s()
        if (s != null) {
            s.d_2 = UiKitCheckBoxInteractionPreviewContent(int)
        }
    }
}
