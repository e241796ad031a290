/*
 * Preview body that renders ErrorSnackbar with ActivationErrors.DEFAULT, a no-op dismiss callback
 * and no modifier, unless the composer skips the call.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.dorrarex.platform.components.myk.auth.activation.common.domain.model.ActivationErrors

private object ErrorSnackbarPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // ErrorSnackbarPreviewDismiss does nothing, so dismissing the snackbar in this preview
        // changes no state.
        ErrorSnackbar(
            error = ActivationErrors.DEFAULT,
            onDismissRequest = ErrorSnackbarPreviewDismiss,
            modifier = null,
            composer = p1,
            changed = 54,
            default = 4
        )
    }
}
