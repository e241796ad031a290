/*
 * Draws the tablet preview by wrapping AutoLoginScreenLambdas.tabletPreviewContent in UiKitTheme.
 * It then stores a fresh instance holding updatedChanged into the scope from s(), if s() returns
 * one.
 */
package com.dorrarex.platform.components.myk.auth.main.autologin.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.ChangedFlags

internal class AutoLoginScreenTabletPreviewContent(val changed: Int) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        val updatedChanged = ChangedFlags.update(changed or 1)
        val composerImpl = composer as e
        composerImpl.a0(686961545)
        // The S() path runs only when the updated flags are 0 and y() is true; any other result
        // draws the themed preview.
        if (updatedChanged == 0 && composerImpl.y()) {
            composerImpl.S()
        } else {
            ThemeKt.UiKitTheme(null, null, false, AutoLoginScreenLambdas.tabletPreviewContent, composerImpl, 3072, 7)
        }
        // Registers this block so the preview can be recomposed on its own.
        val scope: e0? = composerImpl.s()
        if (scope != null) {
            scope.d_2 = AutoLoginScreenTabletPreviewContent(updatedChanged)
        }
    }
}
