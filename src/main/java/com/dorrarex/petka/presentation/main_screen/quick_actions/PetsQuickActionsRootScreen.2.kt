/*
 * Draws the quick-actions panel: a full-width sheet at most 256 dp tall with rounded top corners,
 * showing a loading layout, the pet list or an empty prompt depending on the state. All user
 * actions go up through the callbacks, and adding a pet reports how many pets the list holds, or 0
 * from the empty prompt.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.core.CreatedPetData
import app.core.KtagGeoDescription
import com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content.PetsQuickActionsEmptyScreen
import com.dorrarex.petka.presentation.main_screen.quick_actions.initialized_state.content.PetsQuickActionsInitializedNotEmptyScreen
import com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state.PetsQuickActionsLoadingLayout
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Holds no state of its own, so what it draws depends only on state and geoDescription.
 */
@Composable
fun PetsQuickActionsRootScreen(
    state: QuickActionsState,
    geoDescription: KtagGeoDescription?,
    onAddNewPetClick: (Int) -> Unit,
    onPetClick: (CreatedPetData) -> Unit,
    onSoundButtonClick: () -> Unit,
    onOpenProfileClick: () -> Unit,
    onSearchTag: () -> Unit,
    onConnectTag: (CreatedPetData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters here: the shadow is drawn before clipping so it stays visible, and the clip
    // comes before the background so the fill follows the rounded top corners.
    Box(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 256.dp)
            .shadow(
                elevation = 1.dp,
                ambientColor = UiKitTheme.colors.scrim,
                spotColor = UiKitTheme.colors.scrim
            )
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(UiKitTheme.colors.background)
    ) {
        // Any state other than Loading or Data leaves the panel blank.
        when (state) {
            QuickActionsState.Loading ->
                PetsQuickActionsLoadingLayout(Modifier.padding(24.dp))
            is QuickActionsState.Data -> {
                // any already returns false for an empty list. A list of, say, three pets with
                // none selected also falls to the empty prompt, and adding a pet then reports 0
                // rather than 3.
                when {
                    // The list is shown only when one of the pets is the selected one
                    state.petsList.isNotEmpty() && state.petsList.any { it.isSelected } ->
                        PetsQuickActionsInitializedNotEmptyScreen(
                            pets = state.petsList,
                            geoDescription = geoDescription,
                            onPetClick = onPetClick,
                            onAddNewPetClick = { onAddNewPetClick(state.petsList.size) },
                            onSoundButtonClick = onSoundButtonClick,
                            onOpenProfileClick = onOpenProfileClick,
                            onSearchTag = onSearchTag,
                            onConnectTag = onConnectTag,
                            modifier = Modifier.padding(vertical = 24.dp)
                        )
                    else ->
                        PetsQuickActionsEmptyScreen(
                            modifier = Modifier.padding(24.dp),
                            onAddNewPetClick = { onAddNewPetClick(0) }
                        )
                }
            }
            else -> Unit
        }
    }
}
