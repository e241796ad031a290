package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the static white secondary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyStaticWhiteSecondaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda10)
}
