/*
 * Preview composable that renders the already-found screen inside the UI kit theme with a confirm
 * handler that does nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found

import androidx.compose.runtime.Composable
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun PetAlreadyFoundScreenPreview() {
    UiKitTheme {
        PetAlreadyFoundScreen(
            onConfirmButtonClick = {},
        )
    }
}
