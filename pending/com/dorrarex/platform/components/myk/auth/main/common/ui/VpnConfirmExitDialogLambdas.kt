package com.dorrarex.platform.components.myk.auth.main.common.ui

import androidx.compose.runtime.Composer

/**
 * Preview body for the dialog. Every callback is a no-op, so dismissing it or pressing either
 * button changes nothing.
 */
internal object VpnConfirmExitDialogLambdas {
    val previewContent = { it: Composer, changed: Int ->
        // Nothing changed and the composer may skip: reuse the previous result
        if ((changed and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            VpnConfirmExitDialogKt.VpnConfirmExitDialog(
                {},
                {},
                {},
                it,
                438,
                0
            )
        }
    }
}
