/*
 * Renders a design-time preview of the quick-actions root composable for each QuickActionsState
 * that QuickActionsStateProvider supplies. The preview wraps the composable in UiKitTheme and a
 * Box painted with the theme's background colour. The composable takes the state, an optional geo
 * description and callbacks for adding a pet by Int, picking or connecting a pet, sound, profile
 * and tag search.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.CreatedPetData
import app.core.KtagGeoDescription
import app.core.QuickActionsState

@Composable
private fun PetsQuickActionsRootScreen(
    state: QuickActionsState,
    geoDescription: KtagGeoDescription?,
    onAddNewPetClick: (Int) -> Unit,
    onPetClick: (CreatedPetData) -> Unit,
    onSoundButtonClick: () -> Unit,
    onOpenProfileClick: () -> Unit,
    onSearchTag: () -> Unit,
    onConnectTag: (CreatedPetData) -> Unit,
    modifier: Modifier = Modifier,
) {
}

@Composable
@Preview
private fun PetsQuickActionsRootContentPreview(
    @PreviewParameter(QuickActionsStateProvider::class)
    state: QuickActionsState
) {
    // UiKitTheme must enclose the Box so LocalUiKitColors.current reads the theme's colours.
    UiKitTheme {
        Box(
            modifier = Modifier.background(LocalUiKitColors.current.background)
        ) {
            // With null geoDescription and no-op callbacks, previews differ only by state.
            PetsQuickActionsRootScreen(
                state = state,
                geoDescription = null,
                onAddNewPetClick = { },
                onPetClick = { },
                onSoundButtonClick = { },
                onOpenProfileClick = { },
                onSearchTag = { },
                onConnectTag = { },
            )
        }
    }
}
