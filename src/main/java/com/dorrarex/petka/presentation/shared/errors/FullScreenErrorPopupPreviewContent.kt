/*
 * Declares a Compose preview that renders inside UiKitTheme for viewing in the IDE.
 */
package com.dorrarex.petka.presentation.shared.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Preview
@Composable
private fun FullScreenErrorPopupPreview() {
    UiKitTheme {
    }
}
