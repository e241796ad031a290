package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview of the common secondary regular button, default size, inside UiKitTheme.
 */
@Composable
internal fun KasperskyButtonCommonSecondaryRegularDefaultPreviewLambda() {
            UiKitTheme(content = ButtonsLambdas.lambda14)
}
