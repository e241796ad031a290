/*
 * Defines a composable lambda that shows IncorrectTimeBottomSheetDialog with literal texts, a null
 * buttonText, and empty retry and close handlers.
 */
package com.dorrarex.platform.components.myk.auth.activation.common.ui.dialog.activation.error

import androidx.compose.runtime.Composable

internal val incorrectTimeBottomSheetContent: @Composable () -> Unit = {
    IncorrectTimeBottomSheetDialog(
        title = "title",
        message = "message",
        buttonText = null,
        onRetry = {},
        onClose = {},
    )
}
