/*
 * Lays out the main screen in one ConstraintLayout: a full-size map, floating profile and
 * notification buttons near the top, the quick-actions widget and an optional bottom-sheet child
 * at the bottom, and an alert banner shown only when a state is given. State arrives as parameters
 * and events leave through callbacks, so the only state kept here is the remembered map camera.
 * System bar insets are read in pixels and turned into dp margins so content clears the status and
 * navigation bars.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Badge
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.core.AlertBannerState
import app.core.MapData
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerContent
import app.core.ScreenParams
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.main_screen.map.MapContent
import com.dorrarex.platform.components.location.map.base.compose.CameraPositionState
import com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import ru.drabeno.core.navigation.screen.BaseScreen

@Composable
fun MainScreenContent(
    quickActionsWidget: @Composable (Modifier) -> Unit,
    mapData: MapData,
    initialCameraPosition: Uri?,
    onCameraAnimationCompleted: (String?) -> Unit,
    onForceUpdateUserGeo: () -> Unit,
    bottomChildSlot: Value<ChildSlot<ScreenParams, BaseScreen>>,
    onOwnerProfileClick: () -> Unit,
    showOwnerContactInfo: Boolean,
    onNotificationsClick: () -> Unit,
    hasUncheckedNotifications: Boolean,
    alertBannerState: AlertBannerState?,
    onAlertBannerClick: (AlertBannerState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Системные отступы в пикселях
    val navigationBarsHeight = WindowInsets.navigationBars.getBottom(density)
    val statusBarsHeight = WindowInsets.statusBars.getTop(density)

    // The "MainScreen" test tag lets UI tests locate the root of the layout.
    ConstraintLayout(
        modifier = modifier
            .background(UiKitTheme.colors.background)
            .fillMaxSize()
            .testTag("MainScreen")
    ) {
        // Example: at density 2.75, a 66 px status bar gives 24 dp and a 132 px navigation bar
        // gives 48 dp.
        val statusBarsPadding = with(density) { statusBarsHeight.toDp() }
        val navigationBarsPadding = with(density) { navigationBarsHeight.toDp() }

        // alertBannerRef is constrained only while the banner is composed, and the floating
        // buttons link to it only under that same non-null condition.
        val (
            mapRef,
            quickActionsRef,
            petkaAlertsTextRef,
            bottomSheetRef,
            alertBannerRef,
        ) = createRefs()

        // The map fills the whole parent beneath the other children; the navigation bar height
        // goes in as bottom padding rather than a margin, so the map still extends behind the bar.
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
                // Below the alert banner while it shows.
                if (alertBannerState != null) top.linkTo(alertBannerRef.bottom, margin = 8.dp)
                else top.linkTo(parent.top, margin = statusBarsPadding)
                start.linkTo(parent.start, margin = 8.dp)
                end.linkTo(parent.end, margin = 8.dp)

                // With owner contact info, the row wraps its buttons and sits centred between the
                // 8 dp margins, so the buttons stay side by side; otherwise it fills that width
                // and SpaceBetween pushes the profile button to the start and notifications to the
                // end.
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
                // A margin equal to the navigation bar height keeps the widget above the bar, for
                // example 48 dp in the case above.
                bottom.linkTo(parent.bottom, margin = navigationBarsPadding)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        // The bottom slot's child, if any, is composed after the quick actions and pinned to the
        // very bottom with no inset margin, so it can cover them; an empty slot renders nothing.
        val bottomChild = bottomChildSlot.subscribeAsState().value.child
        bottomChild?.instance?.Render(
            Modifier.constrainAs(bottomSheetRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        )

        // Плашка с алертами: on top of the screen, under the status bar.
        if (alertBannerState != null) {
            // The click action is built from the callback and the current state, and only while a
            // banner is shown, since it sits inside the null check.
            AlertBannerContent(
                state = alertBannerState,
                onClick = AlertBannerClickAction(onAlertBannerClick, alertBannerState),
                modifier = Modifier.constrainAs(alertBannerRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
            )
        }
    }
}

/** The map with its zoom and "my place" buttons. */
@Composable
private fun MapView(
    mapData: MapData,
    initialCameraPosition: Uri?,
    onCameraAnimationCompleted: (String?) -> Unit,
    onForceUpdateUserGeo: () -> Unit,
    bottomPadding: Dp,
    layoutDirection: LayoutDirection,
    modifier: Modifier = Modifier,
) = Box(modifier) {
    // MapContent and MapButtons share one camera state, so the zoom buttons move the same camera
    // the map shows; remember keeps it across recompositions of this Box.
    val camera = rememberCameraPositionState()
    MapContent(camera, mapData, initialCameraPosition, onCameraAnimationCompleted, PaddingValues(bottom = bottomPadding))
    MapButtons(camera, onForceUpdateUserGeo, Modifier.align(Alignment.CenterEnd))
}

/** The map's zoom and "my place" buttons (the main screen's and the lost pet's public profile's maps). */
@Composable
internal fun MapButtons(camera: CameraPositionState, onForceUpdateUserGeo: () -> Unit, modifier: Modifier = Modifier) =
    Column(modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The zoom actions act on the camera directly, while "my location" passes back through
        // onForceUpdateUserGeo to the caller.
        MapButton(R.drawable.ic_map_zoom_plus, "Zoom in", CameraZoomInAction(camera))
        MapButton(R.drawable.ic_map_zoom_minus, "Zoom out", CameraZoomOutAction(camera))
        MapButton(R.drawable.icv_geo_position, "My location", onForceUpdateUserGeo)
    }

/**
 * description becomes the icon's content description, which accessibility services read.
 */
@Composable
internal fun MapButton(icon: Int, description: String, onClick: () -> Unit) =
    FilledTonalIconButton(onClick = onClick) { Icon(painterResource(icon), description) }

/** The owner's profile and the notification center's buttons (with the unread badge). */
@Composable
private fun FloatingActions(
    notificationsClick: () -> Unit,
    hasUncheckedNotifications: Boolean,
    onOwnerButtonClick: () -> Unit,
    showOwnerContactInfo: Boolean,
    modifier: Modifier = Modifier,
) = Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
    MapButton(R.drawable.icv_owner_profile, "Owner profile", onOwnerButtonClick)
    // The badge is composed only while hasUncheckedNotifications is true, and its test tag lets UI
    // tests find it.
    BadgedBox(badge = { if (hasUncheckedNotifications) Badge(Modifier.testTag("MainScreen_unreadBadge")) }) {
        MapButton(R.drawable.icv_notification_center, "Notifications", notificationsClick)
    }
}
