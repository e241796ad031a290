/*
 * Builds the lost pet's public profile screen from state and callbacks handed in by its caller,
 * keeping no state of its own beyond the map camera. Content composes three children in one
 * full-screen ConstraintLayout, each drawn over the one before: the map, then the bottom slot's
 * screen pinned to the bottom edge, then the back button. The map and its buttons share one
 * remembered camera state.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.core.CreatedPetData
import app.core.EmptyMapData
import app.core.LostPetData
import app.core.MapData
import app.core.OwnerContactInfo
import app.core.PublicProfilePetData
import app.core.ScreenParams
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.statusBarPadding
import com.dorrarex.petka.presentation.main_screen.MapButton
import com.dorrarex.petka.presentation.main_screen.MapButtons
import com.dorrarex.petka.presentation.main_screen.map.MapContent
import com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import ru.drabeno.core.navigation.screen.BaseScreen

internal object PublicProfileForLostPetMainLayout {

    // Отступы содержимого карты
    private val mapContentPadding = PaddingValues(start = 64.dp, top = 64.dp, end = 64.dp, bottom = 230.dp)

    /**
     * Content only wires values through: each callback goes unchanged to the child that fires it,
     * and the caller's modifier applies to the layout, not to the children.
     */
    @Composable
    fun Content(
        publicProfileData: PublicProfilePetData?,
        onCameraAnimationCompleted: (String?) -> Unit,
        onForceUpdateUserGeo: () -> Unit,
        onBackButtonClick: () -> Unit,
        mapData: MapData,
        bottomChildSlot: Value<ChildSlot<ScreenParams, BaseScreen>>,
        modifier: Modifier = Modifier,
    ) {
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        ConstraintLayout(
            modifier = modifier.fillMaxSize(),
        ) {
            val (mapRef, alertBannerRef, quickActionsRef, bottomSheetRef, headerRef) = createRefs()

            PublicProfileMap(
                mapData = mapData,
                onCameraAnimationCompleted = onCameraAnimationCompleted,
                onForceUpdateUserGeo = onForceUpdateUserGeo,
                contentPadding = mapContentPadding,
                density = density,
                layoutDirection = layoutDirection,
                modifier = Modifier.constrainAs(mapRef) {
                    // The map box fills the whole parent (PublicProfileMap applies fillMaxSize),
                    // so these links only fix where that full-size box is anchored.
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            )

            // The permissions' alert banner (LostPetAlertBanner) and the quick actions (PetMapQuickActions)
            // wait in pending/ with the main screen's banners and PublicProfileForLostPetQuickActionsComponent.

            BottomSheetContent(
                publicProfileData = publicProfileData,
                bottomChildSlot = bottomChildSlot,
                modifier = Modifier.constrainAs(bottomSheetRef) {
                    // The sheet rests on the screen's bottom edge, over the map.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            )

            RoundedHeader(
                onBackButtonClick = onBackButtonClick,
                modifier = Modifier.constrainAs(headerRef) {
                    // The header's Box fills the parent too, so after the status bar inset and 16
                    // dp padding the button sits in the Box's default top-start corner.
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            )
        }
    }
}

/**
 * Previews with EmptyMapData and an empty ChildSlot, whose child is null, so the sheet draws
 * nothing and only the map and back button show.
 */
@Preview
@Composable
private fun PublicProfileForLostPetMainScreenPreview() {
    UiKitTheme {
        PublicProfileForLostPetMainLayout.Content(
            publicProfileData = PublicProfilePetData(
                LostPetData(
                    CreatedPetData("0", "smh"),
                    OwnerContactInfo(null, null, null, null),
                ),
                "",
            ),
            onCameraAnimationCompleted = {},
            onForceUpdateUserGeo = {},
            onBackButtonClick = {},
            mapData = EmptyMapData,
            bottomChildSlot = MutableValue(ChildSlot()),
        )
    }
}

/** The map with its zoom and "my place" buttons (as the main screen's map). */
@Composable
private fun PublicProfileMap(
    mapData: MapData,
    onCameraAnimationCompleted: (String?) -> Unit,
    onForceUpdateUserGeo: () -> Unit,
    contentPadding: PaddingValues,
    density: Density,
    layoutDirection: LayoutDirection,
    modifier: Modifier = Modifier,
) = Box(modifier.fillMaxSize()) {
    // Remembered here so MapContent and MapButtons act on the same camera; it survives
    // recomposition but is recreated if PublicProfileMap leaves composition.
    val camera = rememberCameraPositionState()
    // mapContentPadding insets the map's content area 64 dp from the top and sides and 230 dp from
    // the bottom, so that area's centre sits (230 − 64) / 2 = 83 dp above the screen's centre.
    MapContent(camera, mapData, null, onCameraAnimationCompleted, contentPadding)
    // Composed after MapContent inside the Box, the buttons float over the map, centred vertically
    // on its end edge.
    MapButtons(camera, onForceUpdateUserGeo, Modifier.align(Alignment.CenterEnd))
}

/** The profile sheet (the slot's child: the loader or the pet's card). */
@Composable
private fun BottomSheetContent(
    publicProfileData: PublicProfilePetData?,
    bottomChildSlot: Value<ChildSlot<ScreenParams, BaseScreen>>,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState recomposes this when the slot changes; with no active child the safe calls
    // stop at null and nothing is drawn, otherwise the child renders with the bottom-anchored
    // modifier.
    bottomChildSlot.subscribeAsState().value.child?.instance?.Render(modifier)
}

/** The back button over the map. */
@Composable
private fun RoundedHeader(onBackButtonClick: () -> Unit, modifier: Modifier = Modifier) =
    Box(modifier.fillMaxSize().statusBarPadding().padding(16.dp)) {
        MapButton(R.drawable.icv_arrow_back, "Back", onBackButtonClick)
    }
