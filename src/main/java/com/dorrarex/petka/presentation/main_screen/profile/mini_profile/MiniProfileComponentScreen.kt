package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier as Modifier2
import app.core.MiniProfileScreenParams
import app.core.MiniProfileViewModel
import app.core.MiniProfileViewModelFactory
import app.core.NavigatorContextDelegate
import ru.drabeno.core.navigation.screen.BaseScreen as a

class MiniProfileComponentScreen(
    val viewModelFactory: MiniProfileViewModelFactory,
    context: NavigatorContextDelegate,
    params: MiniProfileScreenParams
) : a(context) {

    val viewModel: MiniProfileViewModel = retain {
        viewModelFactory.create(params.pet)
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // Both states are collected here, so a new value from either flow recomposes the screen.
        val petState = viewModel.petState.collectAsState()
        val geoDescription = viewModel.tagGeoDescription.collectAsState()

        val data = petState.value
        val petData = data.petData
        MiniProfileScreen(
            pet = petData,
            soundData = data.soundData,
            geo = geoDescription.value,
            isMapsEnabled = petData.isLost,
            onSoundButtonClick = SoundToggleAction(this),
            // The way to the tag's last place in a maps app.
            onOpenMapsClick = OpenMapsAction(this),
            // The pet's lost mode is asked to change: off while lost, on otherwise.
            onSosButtonClick = { isLost -> LostModeToggleAction(this)(!isLost) },
            // The banner opens the tag connection for this pet, as the quick actions' button does.
            onKTagConnectionBannerClick = { viewModel.mainScreenAnalyticsInteractor.trackPetProfileConnectKtagTap(); navigator.open(app.core.KTagConnectionScreenParams(petData)) },
            onOpenProfileClick = OpenProfileSettingsAction(this),
            onKtagPurchaseClick = BuyKtagAction(this),
            // The search for the pet nearby: the hot-and-cold search (LocalSearchScreen) once Bluetooth is there.
            onSearchTag = OpenSearchAction(this),
            modifier = modifier,
        )
    }

}
