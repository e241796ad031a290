/*
 * Calls UiKitTheme with ControlsInternalLambdas.lambda1 as its content, or composer.S() instead.
 * It then stores a fresh copy of itself, built from the processed flags, as the scope's d_2 block
 * so the same steps can run again.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.as7

internal class ProgressSwitchPreviewContent(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(rawComposer: d, flags: Int) {
        val changed = as7.a(this.changed or 1)
        val switchHeight = SwitchHeight
        val composer = rawComposer as e
        composer.a0(-999420124)
        // UiKitTheme is called whenever the processed flags are nonzero. Only when they are zero
        // does composer.y() decide between UiKitTheme and S().
        if (changed != 0 || !composer.y()) {
            UiKitTheme(null, null, false, ControlsInternalLambdas.lambda1, composer, 3072, 7)
        } else {
            composer.S()
        }
        // Restart block used when this scope recomposes
        val updateScope = composer.s()
        if (updateScope != null) {
            updateScope.d_2 = ProgressSwitchPreviewContent(changed)
        }
    }
}
