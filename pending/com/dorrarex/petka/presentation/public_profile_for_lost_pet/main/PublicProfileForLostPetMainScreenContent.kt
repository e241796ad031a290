package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.runtime.Composable
import app.core.AlertBannerState
import app.core.ChildSlot
import app.core.ComposableScreen
import app.core.MapData
import app.core.Modifier2
import app.core.PublicProfilePetData

// Re-enters the main screen composable with the same arguments.
@Composable
internal fun PublicProfileForLostPetMainScreenContent(
    publicProfilePetData: PublicProfilePetData,
    onCameraAnimationCompleted: (userLocationUpdateTimeMark: Long) -> Unit,
    onForceUpdateUserGeo: () -> Unit,
    onBackButtonClick: () -> Unit,
    quickActionsWidgetFactory: (PublicProfilePetData) -> ComposableScreen,
    mapData: MapData?,
    bottomChildSlot: ChildSlot,
    alertBannerState: AlertBannerState?,
    onAlertBannerClick: (state: AlertBannerState) -> Unit,
    modifier: Modifier2
) = PublicProfileForLostPetMainScreen(
    publicProfilePetData = publicProfilePetData,
    onCameraAnimationCompleted = onCameraAnimationCompleted,
    onForceUpdateUserGeo = onForceUpdateUserGeo,
    onBackButtonClick = onBackButtonClick,
    quickActionsWidgetFactory = quickActionsWidgetFactory,
    mapData = mapData,
    bottomChildSlot = bottomChildSlot,
    alertBannerState = alertBannerState,
    onAlertBannerClick = onAlertBannerClick,
    modifier = modifier
)
