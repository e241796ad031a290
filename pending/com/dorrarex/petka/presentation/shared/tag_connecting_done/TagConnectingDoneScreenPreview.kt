/*
 * Renders the done screen in the UI kit theme with blank pet data, for previewing either
 * owner-profile state.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done

import androidx.compose.runtime.Composable
import app.core.CreatedPetData
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun TagConnectingDoneScreenPreview(
    isOwnerProfileFilled: Boolean
) {
    UiKitTheme {
        // Skip is passed only when the profile is filled; otherwise it is null.
        TagConnectingDoneScreen(
            pet = CreatedPetData("", ""),
            onContinue = {},
            isNecessaryOwnerContactInfoFilled = isOwnerProfileFilled,
            onSkip = if (isOwnerProfileFilled) ({}) else null
        )
    }
}
