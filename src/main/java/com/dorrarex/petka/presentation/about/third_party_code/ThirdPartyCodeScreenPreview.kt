package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun ThirdPartyCodeScreenPreview() {
    // Wrapped in UiKitTheme so themed content resolves in the preview.
    UiKitTheme {
        ThirdPartyCodeScreen(
            modifier = Modifier.fillMaxSize(),
            onBack = { },
        )
    }
}
