/*
 * Previews the error snackbar message content inside UiKitTheme. The body is skipped when the
 * updated flags are zero and the composer is skipping, and a fresh copy of this lambda is handed
 * to the scope.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.ChangedFlags

private class ErrorSnackbarPreviewLambda(private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set before ChangedFlags.update, and the skip check below tests that updated
        // value; p2 is never read.
        val changed = ChangedFlags.update(this.changed or 0b1)
        val it = p1 as ComposerImpl
        it.a0(-657043035)
        if (changed == 0 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            UiKitTheme(null, null, false, ErrorSnackbarComposables.errorSnackbarMessageContent, it, 3072, 7)
        }
        // Registers this lambda to restart the group on recomposition
        val scope = it.s()
        if (scope != null) {
            scope.d_2 = ErrorSnackbarPreviewLambda(changed = changed)
        }
    }
}
