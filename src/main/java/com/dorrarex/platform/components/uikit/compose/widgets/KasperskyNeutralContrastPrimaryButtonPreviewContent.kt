package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the neutral contrast primary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyNeutralContrastPrimaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda11)
}
