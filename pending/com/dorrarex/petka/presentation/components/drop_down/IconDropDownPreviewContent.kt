/*
 * Draws the icon drop-down preview as a (Composer, Int) function object: it wraps
 * IconDropdownMenuBoxLambdas.lambda1 in UikitTheme or calls S() instead, then stores a new
 * instance on the object s() returns, if that object is not null.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.BitPacking

internal class IconDropDownPreviewContent(private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedChanged = BitPacking.packBits(changed or 1)
        val composerImpl = composer as e
        composerImpl.a0(1313356247)
        // S() replaces the themed content only when the packed flags are 0 and y() is true.
        if (updatedChanged == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            ThemeKt.UikitTheme(null, null, false, IconDropdownMenuBoxLambdas.lambda1, composerImpl, 3072, 7)
        }
        val endRestartGroup = composerImpl.s()
        if (endRestartGroup != null) {
            endRestartGroup.d = IconDropDownPreviewContent(updatedChanged)
        }
    }
}
