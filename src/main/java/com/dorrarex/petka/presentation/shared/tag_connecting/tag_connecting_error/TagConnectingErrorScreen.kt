/*
 * Thin composable layer over FullScreenErrorPopup, plus a preview that renders each error type
 * from its provider inside UiKitTheme.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.core.TagConnectingErrorType
import com.dorrarex.petka.presentation.shared.errors.FullScreenErrorPopup
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun TagConnectingErrorScreen(
    errorType: TagConnectingErrorType,
    onBackClick: () -> Unit,
    onButtonClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    // Arguments are positional, so this order must match FullScreenErrorPopup's parameters: error,
    // back, primary button, skip.
    FullScreenErrorPopup(errorType, onBackClick, onButtonClick, onSkipClick)
}

/**
 * Callbacks are no-ops; only the layout for each provided error type matters here.
 */
@Composable
private fun TagConnectingErrorScreenPreview(
    @PreviewParameter(TagConnectingErrorScreenPreviewProvider::class)
    error: TagConnectingErrorType
) {
    UiKitTheme {
        TagConnectingErrorScreen(
            errorType = error,
            onButtonClick = {},
            onBackClick = {},
            onSkipClick = {}
        )
    }
}
