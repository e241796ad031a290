package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.ComposableScreen
import app.core.ContentOwner
import app.core.ScreenComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import javax.inject.Provider

/**
 * The callbacks are passed straight to the screen; the view holds no state of its own.
 */
class PetsQuickActionsRootView(
    viewModelProvider: Provider<PetsQuickActionsRootViewModel>,
    owner: ContentOwner,
    private val onAddNewPetClick: (pairingPoolId: Long) -> Unit,
    private val onOpenProfileClick: () -> Unit,
    private val onSearchPet: (ktagId: Long, flowUnavailable: Boolean) -> Unit,
    private val onConnectTag: (pairingPoolId: Long) -> Unit,
) : ScreenComponent(owner), ComposableScreen {

    private val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        // null while no tag is selected or before its description has arrived.
        val selectedPetStatus by viewModel.selectedPetStatusFlow.collectAsState()

        // The play-sound and try-again actions do nothing here; only the given callbacks reach the
        // caller.
        PetsQuickActionsRootScreen(
            quickActionsState = state,
            selectedPetStatus = selectedPetStatus,
            onAddNewPetClick = onAddNewPetClick,
            onConnectTag = onConnectTag,
            onAvatarClick = onOpenProfileClick,
            onTryAgain = {},
            onPlaySound = { ktagId, isAvailable, currentState ->
            },
            onSearchPet = { ktagId, flowUnavailable ->
                onSearchPet(ktagId, flowUnavailable)
            },
            modifier = modifier,
        )
    }
}
