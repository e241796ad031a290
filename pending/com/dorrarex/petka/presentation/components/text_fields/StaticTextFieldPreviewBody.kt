/*
 * Wraps the preview content in UiKitTheme and renders StaticTextFieldPreviewContent, passing the
 * optional config through unchanged.
 */
package com.dorrarex.petka.presentation.components.text_fields

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.TextFieldPreviewConfig

private class StaticTextFieldPreviewBody(
    private val config: TextFieldPreviewConfig?,
) {

    @Composable
    fun Content() {
        UiKitTheme {
            StaticTextFieldPreviewContent(config = config).Content()
        }
    }
}
