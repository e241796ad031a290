package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal class AuthErrorDialogPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Wraps the shared preview content in UiKitTheme so the kit theme applies.
        UiKitTheme(content = AuthErrorDialogSingletons.previewContent)
    }
}
