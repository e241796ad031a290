/*
 * Renders the switch interaction preview inside UiKitTheme as a restartable group. It skips the
 * body when the packed flags are zero and the composer allows skipping. When the group closes, a
 * new instance holding those flags is handed to the restart scope.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class SwitchInteractionPreviewComposable(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unusedChanged: Int) {
        val flags = BitPacking.packBits(changed or 1)
        composer.startRestartGroup(-380690787)
        if (flags == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, ControlsPreviewContent.switchInteractionPreview, composer, 3072, 7)
        }
        // Register this preview again so the group can be recomposed on its own
        composer.endRestartGroup()?.updateScope(SwitchInteractionPreviewComposable(flags))
    }
}
