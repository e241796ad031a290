/*
 * Renders the pet quick-actions root screen from a fixed state with inert callbacks, so it can be
 * shown without any data source or navigation.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen
import app.core.PlaceholderInfo
import app.core.QuickActionsState

/**
 * Defaults to the loading state and a null placeholder, so callers pass other values to preview
 * the screen in those states.
 */
class PetsQuickActionsRootPreviewComponent(
    private val quickActionsState: QuickActionsState = QuickActionsLoadingState,
    private val placeholder: PlaceholderInfo? = null
) : ComposableScreen {
    @Composable
    override fun Render(modifier: Modifier) {
        // Every callback is an empty lambda, so clicks, tag search and tag connection do nothing
        // here, and the placeholder is handed over as geoDescription.
        PetsQuickActionsRootScreen(
            state = quickActionsState,
            geoDescription = placeholder,
            onAddNewPetClick = { },
            onPetClick = { },
            onSoundButtonClick = { },
            onOpenProfileClick = { },
            onSearchTag = { },
            onConnectTag = { },
            modifier = modifier
        )
    }
}
