package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the neutral contrast secondary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyNeutralContrastSecondaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda12)
}
