package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the main ghost button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyMainGhostButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda3)
}
