package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview that draws the main primary button contents inside UiKitTheme.
 */
@Composable
internal fun KasperskyMainPrimaryButtonPreviewContent() {
            UiKitTheme(content = ButtonsLambdas.lambda1)
}
