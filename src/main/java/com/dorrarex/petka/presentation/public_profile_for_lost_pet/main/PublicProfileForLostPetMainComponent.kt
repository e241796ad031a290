package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.ModeCreator as MapComponentFactory
import app.core.NavigatorContextDelegate
import app.core.PublicProfileArgs
import app.core.PublicProfileForLostPetMainNavigationHost
import app.core.LinkedChainCreator as PublicProfileForLostPetQuickActionsComponentFactory
import app.core.GroupCreator as PublicProfileMapViewModelFactory
import app.core.ScreenIntents
import com.arkivanov.essenty.lifecycle.Lifecycle
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class PublicProfileForLostPetMainComponent(
    viewModelProvider: Provider<PublicProfileForLostPetMainViewModel>,
    private val publicProfileForLostPetQuickActionsComponentFactory: PublicProfileForLostPetQuickActionsComponentFactory,
    mapComponentFactory: MapComponentFactory,
    mapViewModelFactory: PublicProfileMapViewModelFactory,
    intents: ScreenIntents,
    context: NavigatorContextDelegate
) : BaseScreen(context) {
    // The quick actions (PublicProfileForLostPetQuickActionsComponent: the pet's photo, its place, the search) wait in pending/.

    private val viewModel: PublicProfileForLostPetMainViewModel = retain { viewModelProvider.get() }

    private val childSlot = childNavigationSlot(PublicProfileForLostPetMainNavigationHost, { null }, true)

    /**
     * The map's view model (the lost pet's and the user's places); it must be set before init, which
     * reads it.
     */
    private val mapViewModel = retain { mapViewModelFactory.create() }

    init {
        // Processes the intent that is current at creation, then every later emission from the
        // flow.
        (intents.tryReceive().getOrNull() as PublicProfileArgs?)?.let { viewModel.processNewIntent(it) }
        lifecycleScope.launch {
            intents.flow<PublicProfileArgs>().collect { viewModel.processNewIntent(it) }
        }

        // The lost pet's place (its tag's id comes with its card) is followed by the map while the screen lives.
        lifecycleScope.launch {
            viewModel.lostPetKTagIdState.collect { mapViewModel.select(it) }
        }
        lifecycleScope.launch {
            mapViewModel.observeMapUpdates()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val mapData by mapViewModel.mapData.collectAsState()
        val publicProfileData by viewModel.publicProfilePetDataState.collectAsState()

        PublicProfileForLostPetMainLayout.Content(
            publicProfileData = publicProfileData,
            onCameraAnimationCompleted = { mapViewModel.onCameraAnimationCompleted(it) },
            onForceUpdateUserGeo = { mapViewModel.forceUpdateUserGeo() },
            onBackButtonClick = { viewModel.onBackButtonClick() },
            mapData = mapData,
            bottomChildSlot = childSlot,
            modifier = modifier
        )
        // The full-screen error dialog (FullScreenErrorDialogByType, errorDialogTypeState) waits in pending/.
    }
}
