package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@PreviewMobileLightDark
@Composable
private fun ThirdPartyCodeScreenPreview() {
    // Wrapped in PetkaTheme so themed content resolves in the light and dark previews.
    PetkaTheme {
        ThirdPartyCodeScreen(
            modifier = Modifier.fillMaxSize(),
            onBack = { },
        )
    }
}
