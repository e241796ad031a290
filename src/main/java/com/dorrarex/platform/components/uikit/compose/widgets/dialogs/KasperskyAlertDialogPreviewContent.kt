package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview of the alert with every optional slot filled, in the light palette.
 */
@Composable
internal fun KasperskyAlertDialogPreviewContent() {
            UiKitTheme(darkTheme = false, content = KasperskyAlertDialogComposable2)
}
