package com.dorrarex.petka.presentation.main_screen.profile.mini_profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.core.MiniProfileScreenParams
import app.core.MiniProfileViewModelFactory
import app.core.Modifier2
import app.core.NavigationEvent
import app.core.NavigatorContextDelegate
import app.core.checkResult
import com.dorrarex.petka.presentation.main_screen.profile.ProfileRootComponentScreenParams
import ru.drabeno.core.navigation.screen.a

class MiniProfileComponentScreen(
    private val viewModelFactory: MiniProfileViewModelFactory,
    context: NavigatorContextDelegate,
    params: MiniProfileScreenParams
) : a(context) {

    private val viewModel: MiniProfileViewModel = o {
        viewModelFactory.create(this, params)
    }

    @Composable
    override fun a(modifier: Modifier2) {
        // Both states are collected here, so a new value from either flow recomposes the screen.
        val petState = viewModel.petState.collectAsState()
        val geoDescription = viewModel.tagGeoDescription.collectAsState()

        // Without pet state nothing is drawn. Instead, a navigation event to the profile root is
        // offered with trySend, which never suspends, and its result goes to checkResult.
        petState.value?.let { data ->
            val petData = data.petData
            PetServicesScreen(
                petData = petData,
                soundData = data.soundData,
                geoDescription = geoDescription.value,
                isLost = petData.isLost,
                onOpenMapsClick = viewModel::onOpenMapsClick,
                onBackClick = viewModel::onBackClick,
                onSoundChange = { viewModel.onSoundChange(it) },
                onLongBeep = { viewModel.onLongBeep(petData) },
                onTranslationClick = viewModel::onTranslationClick,
                onCustomEventClick = viewModel::onCustomEventClick,
                onSettingsClick = viewModel::onSettingsClick,
                modifier = modifier
            )
        } ?: checkResult(
            viewModel.navigationChannel.trySend(NavigationEvent(ProfileRootComponentScreenParams))
        )
    }

}
