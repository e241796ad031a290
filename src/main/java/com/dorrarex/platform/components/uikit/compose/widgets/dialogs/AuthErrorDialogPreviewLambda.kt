/*
 * Wraps AuthErrorDialogComposable1 in UiKitTheme, so the previewed content draws with the kit's
 * theme values.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview of the general error dialog.
 */
@Composable
internal fun AuthErrorDialogPreviewLambda() {
        UiKitTheme(content = AuthErrorDialogComposable1)
}
