/*
 * Previews the empty quick-actions state inside the app theme, with a no-op callback for adding a
 * pet.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content

import androidx.compose.runtime.Composable

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
private fun PetsQuickActionsEmptyPreview() {
    UiKitTheme {
        PetsQuickActionsEmptyScreen(onAddNewPetClick = {})
    }
}
