/*
 * No-op dismiss callback that the ErrorSnackbar preview content passes along.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog

internal object ErrorSnackbarPreviewDismiss : () -> Unit {
    override fun invoke() {
    }
}
