package com.dorrarex.petka.presentation.main_screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.core.AlertBannerState
import app.core.ChildSlot
import app.core.EdgeInsets
import app.core.MapData
import app.core.subscribeAsState
import com.dorrarex.platform.components.uikit.compose.theme.LocalColors

val BannerShape = EdgeInsets(64f, 64f, 64f, 224)

/**
 * Children of the ConstraintLayout draw in declaration order. The map is at the bottom, then the
 * floating actions, quick actions and bottom sheet child, with the alert banner on top.
 */
@Composable
fun MainScreenContent(
    quickActionsWidget: @Composable (Modifier) -> Unit,
    alertBannerState: AlertBannerState?,
    onAlertBannerClick: (AlertBannerState) -> Unit,
    mapData: MapData,
    initialCameraPosition: Uri?,
    onCameraAnimationCompleted: (id: Long) -> Unit,
    onForceUpdateUserGeo: () -> Unit,
    bottomChildSlot: ChildSlot,
    onOwnerProfileClick: () -> Unit,
    showOwnerContactInfo: Boolean,
    onNotificationsClick: () -> Unit,
    hasUncheckedNotifications: Boolean,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Системные отступы в пикселях
    val navigationBarsHeight = WindowInsets.navigationBars.getBottom(density)
    val statusBarsHeight = WindowInsets.statusBars.getTop(density)

    ConstraintLayout(
        modifier = modifier
            .background(LocalColors.current.backgroundPrimary)
            .fillMaxSize()
            .testTag("MainScreen")
    ) {
        // The insets were read in pixels; margins need Dp. For example, 72 px at density 3 becomes
        // 24 dp.
        val statusBarsPadding = with(density) { statusBarsHeight.toDp() }
        val navigationBarsPadding = with(density) { navigationBarsHeight.toDp() }

        // The alert banner is chained below petkaAlertsTextRef, which belongs to FloatingActions.
        val (
            mapRef,
            quickActionsRef,
            petkaAlertsTextRef,
            bottomSheetRef,
            alertBannerRef
        ) = createRefs()

        // The map is pinned to the parent edges with no margins, so it extends under both system
        // bars. The navigation bar height reaches it only as bottomPadding.
        MapView(
            mapData = mapData,
            initialCameraPosition = initialCameraPosition,
            onCameraAnimationCompleted = onCameraAnimationCompleted,
            onForceUpdateUserGeo = onForceUpdateUserGeo,
            bottomPadding = navigationBarsPadding,
            layoutDirection = layoutDirection,
            modifier = Modifier.constrainAs(mapRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
                width = Dimension.fillToConstraints
            },
        )

        // Плавающие кнопки где владелец, его уведомления и т.д.
        FloatingActions(
            notificationsClick = onNotificationsClick,
            hasUncheckedNotifications = hasUncheckedNotifications,
            modifier = Modifier.constrainAs(petkaAlertsTextRef) {
                // The top margin equals the status bar height, so the buttons start just below it.
                top.linkTo(parent.top, margin = statusBarsPadding)
                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(parent.end, margin = 8.dp)

                // When owner info is shown, the width wraps content. Otherwise it stretches
                // between the 8 dp margins.
                if (showOwnerContactInfo) {
                    width = Dimension.preferredWrapContent
                } else {
                    width = Dimension.fillToConstraints
                }
            },
            onOwnerButtonClick = onOwnerProfileClick,
            showOwnerContactInfo = showOwnerContactInfo,
        )

        quickActionsWidget(
            Modifier.constrainAs(quickActionsRef) {
                // Kept above the navigation bar. The bottom sheet below links to the parent bottom
                // without a margin.
                bottom.linkTo(parent.bottom, margin = navigationBarsPadding)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        // An empty slot draws nothing. A non-null instance of another type makes the cast throw.
        val bottomChild = bottomChildSlot.subscribeAsState().value.child
        (bottomChild?.instance as ru.drabeno.core.navigation.screen.a?)?.a(
            Modifier.constrainAs(bottomSheetRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        /**
         * Плашка с алертами
         */
        AlertBanner(
            state = alertBannerState,
            onClick = onAlertBannerClick,
            modifier = Modifier.constrainAs(
                ref = alertBannerRef,
                constrainBlock = {
                    top.linkTo(petkaAlertsTextRef.bottom, margin = 8.dp)
                    linkTo(
                        start = parent.start,
                        startMargin = 8.dp,
                        end = parent.end,
                        endMargin = 8.dp,
                        bias = 0f,
                    )
                    width = Dimension.fillToConstraints
                },
            ),
        )
    }
}
