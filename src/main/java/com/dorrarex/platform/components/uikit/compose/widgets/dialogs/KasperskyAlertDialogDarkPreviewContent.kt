package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Preview of the alert without a title, in the dark palette.
 */
@Composable
internal fun KasperskyAlertDialogDarkPreviewContent() {
            UiKitTheme(darkTheme = true, content = KasperskyAlertDialogComposable3)
}
