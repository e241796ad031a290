package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the main secondary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyMainSecondaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda2)
}
