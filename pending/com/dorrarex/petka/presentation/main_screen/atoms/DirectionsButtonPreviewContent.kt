/*
 * Hosts the directions button's preview in a restart group. Unless it skips, it draws a stored
 * lambda from DirectionsButtonSingletons inside UiKitTheme with fixed flags, then hands the
 * composer a new instance carrying the dirty flags.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class DirectionsButtonPreviewContent(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer: Composer = p0.startRestartGroup(-954192237)
        val dirty = BitPacking.updateChangedFlags(changed or 1)
        if (dirty == 0 && composer.skipping) {
            p0.skipToGroupEnd()
        } else {
            UiKitTheme(content = DirectionsButtonSingletons.lambda1, composer = composer, changed = 3072, mask0 = 7)
        }
        val endRestartGroup = p0.endRestartGroup()
        // Null when no restart is needed, so nothing is registered.
        if (endRestartGroup != null) {
            val block: Function2<Composer, Int, Unit> = DirectionsButtonPreviewContent(dirty)
            endRestartGroup.updateScope(block)
        }
    }
}
