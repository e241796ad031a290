package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the danger ghost button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyDangerGhostButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda6)
}
