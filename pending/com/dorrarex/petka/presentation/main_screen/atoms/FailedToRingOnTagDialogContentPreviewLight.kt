/*
 * Hosts the light preview of the failed-ring dialog in a restart group. Unless the group can be
 * skipped, a stored lambda from FailedToRingOnTagDialogSingletons is drawn inside UiKitTheme, and
 * a new instance is then registered as the restart scope.
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.Composer
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class FailedToRingOnTagDialogContentPreviewLight(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        val composer: Composer = p0.startRestartGroup(682610529)
        // The lowest bit is always set before the flags are updated.
        val dirty = BitPacking.updateChangedFlags(changed or 1)
        if (dirty == 0 && composer.skipping) {
            p0.skipToGroupEnd()
        } else {
            UiKitTheme(content = FailedToRingOnTagDialogSingletons.lambda2, composer = composer, changed = 3072, mask0 = 7)
        }
        val endRestartGroup = p0.endRestartGroup()
        if (endRestartGroup != null) {
            val block: Function2<Composer, Int, Unit> = FailedToRingOnTagDialogContentPreviewLight(dirty)
            endRestartGroup.updateScope(block)
        }
    }
}
