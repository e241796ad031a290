package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.core.AlertBannerState
import app.core.ChildSlot
import app.core.CreatedPetData
import app.core.LostPetData
import app.core.MapData
import app.core.OwnerContactInfo
import app.core.PublicProfileForLostPetMainScreenPreviewConfig
import app.core.PublicProfilePetData
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.PublicProfileForLostPetQuickActionsComponent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

internal object PublicProfileForLostPetMainLayout {

    // Отступы содержимого карты
    private val mapContentPadding = PaddingValues(start = 64.dp, top = 64.dp, end = 64.dp, bottom = 230.dp)

    @Composable
    fun Content(
        publicProfileData: PublicProfilePetData?,
        onCameraAnimationCompleted: (Throwable?) -> Unit,
        onForceUpdateUserGeo: () -> Unit,
        onBackButtonClick: () -> Unit,
        quickActionsWidgetFactory: (PublicProfilePetData?) -> PublicProfileForLostPetQuickActionsComponent?,
        mapData: MapData,
        bottomChildSlot: ChildSlot,
        alertBannerState: AlertBannerState?,
        onAlertBannerClick: (AlertBannerState) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // PaddingValues start and end can only be resolved with a layout direction, and converting
        // dp to pixels needs density, so both are read here and passed to the map with
        // contentPadding.
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // Children draw in declaration order, so the header, declared last, is drawn over the map,
        // banner and bottom sheet.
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
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
            )

            // The banner is anchored to the map's top edge and drawn over the map; when the state
            // is null, nothing is laid out in its place.
            if (alertBannerState != null) {
                LostPetAlertBanner(
                    modifier = Modifier.constrainAs(alertBannerRef) {
                        top.linkTo(mapRef.top)
                        centerHorizontallyTo(parent)
                    },
                    data = alertBannerState,
                    onButtonClick = onAlertBannerClick,
                )
            }

            // The factory is called each time this block composes; a null result leaves the
            // quick-actions slot empty.
            quickActionsWidgetFactory(publicProfileData)?.let { quickActions ->
                PetMapQuickActions(
                    modifier = Modifier.constrainAs(quickActionsRef) {
                        top.linkTo(mapRef.bottom)
                        centerHorizontallyTo(parent)
                    },
                    quickActionsQm = quickActions,
                )
            }

            BottomSheetContent(
                publicProfileData = publicProfileData,
                bottomChildSlot = bottomChildSlot,
                modifier = Modifier.constrainAs(bottomSheetRef) {
                    // The sheet stacks under the quick actions, which in turn sit below the map's
                    // bottom edge.
                    top.linkTo(quickActionsRef.bottom)
                    centerHorizontallyTo(parent)
                },
            )

            RoundedHeader(
                onBackButtonClick = onBackButtonClick,
                modifier = Modifier.constrainAs(headerRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            )
        }
    }
}

/**
 * Pet data is fixed placeholder values; map data, the child slot and the banner come from the
 * config parameter.
 */
@Preview
@Composable
private fun PublicProfileForLostPetMainScreenPreview(config: PublicProfileForLostPetMainScreenPreviewConfig) {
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
            quickActionsWidgetFactory = { null },
            mapData = config.mapData,
            bottomChildSlot = config.bottomChildSlot,
            alertBannerState = config.alertBannerState,
            onAlertBannerClick = {},
        )
    }
}
