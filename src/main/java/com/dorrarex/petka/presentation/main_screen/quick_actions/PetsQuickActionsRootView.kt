package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.ComposableScreen
import app.core.CreatedPetData
import app.core.Ktag
import app.core.ScreenComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * The callbacks are passed straight to the screen; the view holds no state of its own. A tap on
 * another pet selects it; a tap on the selected pet opens its profile.
 */
class PetsQuickActionsRootView(
    viewModelProvider: Provider<PetsQuickActionsRootViewModel>,
    owner: ComponentContext,
    private val onAddNewPetClick: (petsCount: Int) -> Unit,
    private val onOpenProfileClick: () -> Unit,
    private val onSearchPet: (pet: CreatedPetData, ktag: Ktag) -> Unit,
    private val onConnectTag: (pet: CreatedPetData) -> Unit,
    private val onFailedToRing: () -> Unit = {},
) : ScreenComponent(owner), ComposableScreen {

    val viewModel = retain { viewModelProvider.get() }

    @Composable
    override fun Render(modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        val geoDescription by viewModel.selectedPetStatusFlow.collectAsState()

        PetsQuickActionsRootScreen(
            state = state,
            geoDescription = geoDescription,
            onAddNewPetClick = onAddNewPetClick,
            onPetClick = { pet ->
                if (viewModel.selectedPetFlow.value == pet) {
                    onOpenProfileClick()
                } else {
                    // Analytics are only reported when the pet actually changes
                    viewModel.analyticsInteractor.trackMainPetChanged()
                    viewModel.selectedPetInteractor.selectedPetState.value = pet.id
                }
            },
            onSoundButtonClick = {
                // The selected pet's tag plays or stops its sound; with no pet or no tag the tap does nothing.
                // A tag that did not ring (its link failed) is told in the failed-to-ring dialog.
                viewModel.selectedPetFlow.value?.kTagId?.let { ktagId ->
                    viewModel.scope.launch { if (!viewModel.soundPlayingInteractor.toggleSound(ktagId, SoundPlayingSource.MainScreen).await()) onFailedToRing() }
                }
            },
            onOpenProfileClick = onOpenProfileClick,
            onSearchTag = {
                val pet = viewModel.selectedPetFlow.value
                val tag = viewModel.selectedPetInteractor.selectedKtag.value
                // Search runs only when both the pet and its tag are known; otherwise the tap does
                // nothing.
                if (pet != null && tag != null) {
                    onSearchPet(pet, tag)
                }
            },
            onConnectTag = onConnectTag,
            modifier = modifier,
        )
    }
}
