package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the danger primary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyDangerPrimaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda4)
}
