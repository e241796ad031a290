/*
 * Emits the children of the public lost-pet profile screen's constraint layout: the map, an
 * optional alert banner, an optional quick actions widget, an optional bottom sheet child, a geo
 * button, a zoom column and a back button. One padding state is created once and kept across runs.
 * MapPaddingUpdater rewrites its top from the banner's measured height, the no-banner branch
 * resets it, and MapContent receives its current value. Five refs drawn from scope in a fixed
 * order act as layout ids, and constraint lambdas chain them. Each callback and constraint lambda
 * stays cached in the composer slot until a keyed input changes.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import android.net.Uri

import androidx.compose.foundation.layout.a0
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import androidx.compose.ui.unit.LayoutDirection

import com.dorrarex.petka.R
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.components.WindowInsetsUiExpansionKt.navigationBarPadding
import com.dorrarex.petka.presentation.components.WindowInsetsUiExpansionKt.statusBarPadding
import com.dorrarex.petka.presentation.components.map.MapButtonUi
import com.dorrarex.petka.presentation.main_screen.map.MapContentKt.MapContent
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerContentKt.AlertBannerContent
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerSource
import com.dorrarex.petka.presentation.shared.services_launcher.ServiceLauncherUiKt.serviceLauncher
import com.dorrarex.platform.components.location.map.base.compose.RememberCameraPositionStateKt

import app.core.AlertBannerState
import app.core.ComposableScreen
import app.core.ComposeUpdater
import app.core.CoroutineAwaiter
import app.core.MapData
import app.core.PermissionStateUpdate
import app.core.PermissionsResolved
import app.core.PublicProfilePetData
import app.core.ServicesAvailability
import app.core.bj6
import app.core.cw9
import app.core.d9a
import app.core.dd2
import app.core.df1
import app.core.fq5
import app.core.h24
import app.core.j29
import app.core.ji7
import app.core.ot0
import app.core.rf1
import app.core.sl5
import app.core.sy6
import app.core.sz0
import app.core.te
import app.core.uy6
import app.core.ys

import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Content of the public profile screen's ConstraintLayout: the map, the alert banner,
 * the quick actions widget, the bottom sheet child and the map buttons.
 */
class PublicProfileMainConstraintLayout(
    private val contentTracker: fq5<Unit>,
    private val scope: rf1,
    private val onHelpersChanged: () -> Unit,
    private val density: dd2,
    private val alertBannerState: AlertBannerState?,
    private val layoutDirection: LayoutDirection,
    private val dirty: Int,
    private val mapData: MapData?,
    private val publicProfilePetData: PublicProfilePetData?,
    private val onCameraAnimationCompleted: (Any?) -> Unit,
    private val quickActionsWidgetFactory: (PublicProfilePetData) -> ComposableScreen,
    private val bottomChildSlot: cw9<*>,
    private val onForceUpdateUserGeo: () -> Unit,
    private val onBackButtonClick: () -> Unit,
    private val onAlertBannerClick: (Any?) -> Unit
) : Lambda<Unit>(2), (androidx.compose.runtime.d, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        // The body can return early here. When the low two bits of changed equal 2 and y() reports
        // true, S() is called and nothing is emitted. For example, changed = 6 gives 6 and 3 = 2,
        // so the body may skip, while changed = 7 gives 3 and always runs the body.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val composer2 = composer as androidx.compose.runtime.e

        // Written on each full run, before scope.d() and before any ref is drawn from scope.c().
        contentTracker.value = Unit

        scope.d()

        // --- Remember calls ---
        val cameraPositionState = RememberCameraPositionStateKt.rememberCameraPositionState(composer)

        val mainComposer = composer
        val compositionLocals = d9a.x_3

        // Status bar height in px, used in three places: the initial top padding, the no-banner
        // reset, and the amount MapPaddingUpdater subtracts from the banner height.
        val statusBarHeightPx = a0.c(mainComposer).f.e().b

        // Remember map padding values state
        var mapPaddingValuesState: Any? = composer2.K()
        // A new padding state is built only when the slot holds the sentinel. Start and end come
        // from defaultOverlayStyle resolved for layoutDirection, top is
        // density.U(statusBarHeightPx) plus defaultOverlayStyle.b, and bottom is
        // defaultOverlayStyle.d. Storing it with j0 lets later runs and MapPaddingUpdater share
        // the same state object.
        if (mapPaddingValuesState == androidx.compose.runtime.d.a.a) {
            val defaultOverlayStyle = PublicProfileForLostPetMainLayout.defaultOverlayStyle
            val startPadding = androidx.compose.foundation.layout.a.k(defaultOverlayStyle, layoutDirection)
            val endPadding = androidx.compose.foundation.layout.a.j(defaultOverlayStyle, layoutDirection)
            val statusBarAdjustedHeight = density.U(statusBarHeightPx)
            val calculatedTop = statusBarAdjustedHeight + defaultOverlayStyle.b
            val mapPadding = uy6(startPadding, calculatedTop, endPadding, defaultOverlayStyle.d)
            mapPaddingValuesState = r0.g(mapPadding)
            composer2.j0(mapPaddingValuesState)
        }
        val mapPaddingValues = mapPaddingValuesState as fq5<sy6>

        // Scope refs
        val scopeRefs = scope.c()
        // Five refs are drawn in this order and used as ids below: quickActions for the widget,
        // centerCameraPositionButton for the geo button, zoomButtons for the zoom column,
        // backButtonContainer for the back button and alertBannerAnchor for the banner.
        val quickActions = (scopeRefs.a as rf1).b()
        val centerCameraPositionButton = (scopeRefs.a as rf1).b()
        val zoomButtons = (scopeRefs.a as rf1).b()
        val backButtonContainer = (scopeRefs.a as rf1).b()
        val alertBannerAnchor = (scopeRefs.a as rf1).b()

        // --- Alert banner block ---
        composer2.Z(-1951500429)

        if (alertBannerState != null) {
            composer2.Z(1919222291)
            val k1 = composer2.g(mapPaddingValues)
            val k2 = composer2.g(layoutDirection)
            val k3 = composer2.g(density)
            val k4 = composer2.e(statusBarHeightPx)
            var onSizeChangedFn: Any? = composer2.K()
            // The size handler is rebuilt on first use, or when the padding state, layout
            // direction, density or status bar height changes. A new instance starts with addedTop
            // at zero.
            if (k1 or k2 or k3 or k4 || onSizeChangedFn == androidx.compose.runtime.d.a.a) {
                onSizeChangedFn = MapPaddingUpdater(layoutDirection, density, mapPaddingValues, statusBarHeightPx)
                composer2.j0(onSizeChangedFn)
            }
            composer2.q(false)

            val alertBannerId = alertBannerAnchor
            // The banner's measured size feeds MapPaddingUpdater, so the map's top padding moves
            // with the banner height.
            val onSizeChangedModifier = androidx.compose.ui.layout.d.p(sl5.a, onSizeChangedFn as (h24) -> Unit)
            val weightModifier = bj6.J0(onSizeChangedModifier, 1.0f)
            val alertBannerModifier = rf1.a(weightModifier, alertBannerId, MapConstraints)

            composer2.Z(-1951499459)
            // Select onClickCallback based on alertBannerState type
            val onClickCallback: () -> Unit = if (alertBannerState is PermissionStateUpdate) {
                val permState = alertBannerState.permissionState
                if (permState == EverythingGranted ||
                    permState == NoBluetoothOrLocationPermissions ||
                    permState == NoLocationAccuracy ||
                    permState == NoOtherPermissions ||
                    permState == NoPermissionsAndServices
                ) {
                    AlertBannerClickAction(onAlertBannerClick, alertBannerState)
                } else if (permState is ServicesAvailability) {
                    serviceLauncher(
                        permState.target,
                        permState.reason,
                        ServicesLauncherCallback,
                        true,
                        composer2,
                        0x0
                    )
                } else {
                    // Any other permission state throws here, and any other banner state throws
                    // just below, instead of showing the banner.
                    throw NoWhenBranchMatchedException()
                }
            } else if (alertBannerState == PermissionsResolved) {
                PermissionsResolvedCallback
            } else {
                throw NoWhenBranchMatchedException()
            }
            composer2.q(false)

            val alertBannerSource = AlertBannerSource.PUBLIC_PROFILE
            AlertBannerContent(alertBannerState, onClickCallback, alertBannerModifier, alertBannerSource, composer2, ((dirty shr 21) and 0xe) or 0xc00, 0x0)
        } else {
            // Update map padding with status bar height (no banner)
            val oldPadding = mapPaddingValues.value
            // Without a banner, the top is rebuilt from the status bar height and the default top
            // rather than from the current value, which drops whatever a banner had added. Start
            // and end are re-resolved and bottom is kept. For example, if U gives 24 and
            // defaultOverlayStyle.b is 8, top becomes 32 even if a banner had raised it to 120.
            val startPadding = androidx.compose.foundation.layout.a.k(oldPadding, layoutDirection)
            val endPadding = androidx.compose.foundation.layout.a.j(mapPaddingValues.value, layoutDirection)
            val defaultOverlayStyle = PublicProfileForLostPetMainLayout.defaultOverlayStyle
            val statusBarAdjustedHeight = density.U(statusBarHeightPx)
            val calculatedTop = statusBarAdjustedHeight + defaultOverlayStyle.b
            val oldPadding2 = mapPaddingValues.value
            val bottomPadding = oldPadding2.a()
            val newPadding = uy6(startPadding, calculatedTop, endPadding, bottomPadding)
            mapPaddingValues.value = newPadding
        }
        composer2.q(false)

        // --- Map content ---
        val mapBitmapData = mapData
        val profile = publicProfilePetData
        // avatarUri is null when the profile, its lostPet, petData or avatar is null, and
        // MapContent then receives null.
        val petDataForMap = profile?.lostPet
        val avatarUri: Uri? = petDataForMap?.petData?.avatar?.toUri()

        val cameraAnimCallbackFn = onCameraAnimationCompleted
        composer2.Z(1919224984)
        // Keyed with i on the callback itself, so a new wrapper is made only when a different
        // onCameraAnimationCompleted instance arrives.
        val k5 = composer2.i(cameraAnimCallbackFn)
        var onCameraAnimationCompletedCallback: Any? = composer2.K()
        if (k5 || onCameraAnimationCompletedCallback == androidx.compose.runtime.d.a.a) {
            onCameraAnimationCompletedCallback = CameraAnimationCallback(onCameraAnimationCompleted)
            composer2.j0(onCameraAnimationCompletedCallback)
        }
        composer2.q(false)

        val mapPaddingMask = ((dirty shr 12) and 0x70) or 0x200
        // MapContent receives the padding value read at this point, after the no-banner branch may
        // have rewritten it in this same run.
        MapContent(
            cameraPositionState,
            mapBitmapData,
            avatarUri,
            onCameraAnimationCompletedCallback as (Any?) -> Unit,
            mapPaddingValues.value,
            composer2,
            mapPaddingMask, 0
        )

        // --- Quick actions widget ---
        composer2.Z(-1951497498)
        val profileForWidget = publicProfilePetData
        // The widget factory is called on every run while profile data exists. Its content is
        // placed by the quickActions ref with QuickActionsAnchor and padded for the navigation
        // bar.
        if (profileForWidget != null) {
            val widget = quickActionsWidgetFactory(profileForWidget)
            val quickActionsId = quickActions
            val quickActionsModifier = rf1.a(sl5.a, quickActionsId, QuickActionsAnchor)
            val paddedModifier = navigationBarPadding(quickActionsModifier, composer2)
            widget.Content(paddedModifier, composer2, 0x40)
        }
        composer2.q(false)

        // --- Bottom sheet child ---
        val childSlot = bottomChildSlot
        // The slot's current value is cast to ot0. Its a field holds the child, whose b is cast to
        // ComposableScreen, and with no child this group emits nothing.
        val childValue = ji7.v(childSlot, composer2, 8).value
        val childSlotState = childValue as ot0<*, *>
        val bottomSheetChild = childSlotState.a
        val bottomSheetScreen = bottomSheetChild?.b as ComposableScreen?

        composer2.Z(-1951497026)
        val applier = composer2.a_3
        if (bottomSheetScreen != null) {
            // Box holding the bottom sheet child, with a pointer input handler keyed on Unit
            val weightModifier2 = bj6.J0(sl5.a, 2.0f)
            val effectModifierPipeline = j29.b(weightModifier2, Unit, BottomSheetEffect(null))

            val boxMeasurePolicy = androidx.compose.foundation.layout.f.e(te.a_3, false)
            val localCompositeCompositionRef = composer2.P
            val compositionLocalsMap = composer2.m()
            val pipelineResult = androidx.compose.ui.b.c(composer2, effectModifierPipeline)
            val materialize = androidx.compose.ui.node.d.b
            if (applier !is ys) {
                androidx.compose.runtime.c.b()
                throw NullPointerException()
            }
            // The box node is emitted by hand. c0 opens it, and composer2.O selects between
            // creating it with materialize and calling m0. Measure policy, composition locals and
            // modifier are then written through u0.b, and the key hash is set only when O is true
            // or the stored value differs from P. The q(true) after the child's content closes the
            // node.
            composer2.c0()
            if (composer2.O) {
                composer2.l(materialize)
            } else {
                composer2.m0()
            }
            u0.b(composer2, boxMeasurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composer2, compositionLocalsMap, androidx.compose.ui.node.d.e)
            val f5 = androidx.compose.ui.node.d.g
            if (composer2.O || composer2.K() != localCompositeCompositionRef) {
                ComposeUpdater.setCompositeKeyHash(localCompositeCompositionRef, composer2, localCompositeCompositionRef, f5)
            }
            u0.b(composer2, pipelineResult, androidx.compose.ui.node.d.d)
            bottomSheetScreen.Content(sl5.a, composer2, 0x46)
            composer2.q(true)
        }
        composer2.q(false)

        // --- Geo zoom button ---
        val mapButtonGeoIcon = R.drawable.ic_geo_zoom
        composer2.Z(1919225847)
        // Same caching as the camera callback: rebuilt only for a different onForceUpdateUserGeo
        // instance.
        val k6 = composer2.i(onForceUpdateUserGeo)
        var forceUpdateUserGeoCallback: Any? = composer2.K()
        if (k6 || forceUpdateUserGeoCallback == androidx.compose.runtime.d.a.a) {
            forceUpdateUserGeoCallback = ForceUpdateUserGeoCallback(onForceUpdateUserGeo)
            composer2.j0(forceUpdateUserGeoCallback)
        }
        composer2.q(false)

        val geoButtonWeight = bj6.J0(sl5.a, 1.0f)
        composer2.Z(1919226009)
        // QuickActionsConstraints attaches the button's g anchor to quickActions.d and its f
        // anchor to the scope's c.e. It is rebuilt only when the quickActions ref changes.
        val k7 = composer2.g(quickActions)
        var quickActionsConstraintsFn: Any? = composer2.K()
        if (k7 || quickActionsConstraintsFn == androidx.compose.runtime.d.a.a) {
            quickActionsConstraintsFn = QuickActionsConstraints(quickActions)
            composer2.j0(quickActionsConstraintsFn)
        }
        composer2.q(false)

        // Giving the geo button the centerCameraPositionButton id is what lets the zoom column
        // below chain to it.
        val geoButtonConstrainedModifier = rf1.a(geoButtonWeight, centerCameraPositionButton, quickActionsConstraintsFn as (df1) -> Unit)
        // 16dp on the start, end and bottom
        val paddedGeoModifier = androidx.compose.foundation.layout.a.w(geoButtonConstrainedModifier, 16f, 0f, 16f, 16f)

        MapButtonUi.MapButton(mapButtonGeoIcon, forceUpdateUserGeoCallback as () -> Unit, paddedGeoModifier, composer2, 0, 0)

        // --- Zoom buttons column ---
        val zoomPadding = androidx.compose.foundation.layout.c.g(12f)
        val zoomButtonsWeight = bj6.J0(sl5.a, 1.0f)
        composer2.Z(1919226423)
        // CenterButtonConstraints does for the zoom column what QuickActionsConstraints does for
        // the geo button, with centerCameraPositionButton.d as the target.
        val k8 = composer2.g(centerCameraPositionButton)
        var centerCameraPositionConstraintsFn: Any? = composer2.K()
        if (k8 || centerCameraPositionConstraintsFn == androidx.compose.runtime.d.a.a) {
            centerCameraPositionConstraintsFn = CenterButtonConstraints(centerCameraPositionButton)
            composer2.j0(centerCameraPositionConstraintsFn)
        }
        composer2.q(false)

        val zoomButtonsConstrained = rf1.a(zoomButtonsWeight, zoomButtons, centerCameraPositionConstraintsFn as (df1) -> Unit)
        // Same side padding as the geo button, but 64 at the bottom instead of 16, so the column
        // sits above it.
        val zoomButtonsPadded = androidx.compose.foundation.layout.a.w(zoomButtonsConstrained, 16f, 0f, 16f, 64f)

        // Column measure policy built from the 12 spacing and te.m. The node is emitted with the
        // same steps as the bottom sheet box, and the two zoom buttons are its children until
        // q(true).
        val columnArrangement = sz0.a(zoomPadding, te.m, composer2, 6)
        val localCompositeRef2 = composer2.P
        val compositionLocalsMap2 = composer2.m()
        val pipelineResult2 = androidx.compose.ui.b.c(composer2, zoomButtonsPadded)
        val materialize2 = androidx.compose.ui.node.d.b
        if (applier !is ys) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composer2.c0()
        if (composer2.O) {
            composer2.l(materialize2)
        } else {
            composer2.m0()
        }
        u0.b(composer2, columnArrangement, androidx.compose.ui.node.d.f)
        u0.b(composer2, compositionLocalsMap2, androidx.compose.ui.node.d.e)
        val f6 = androidx.compose.ui.node.d.g
        if (composer2.O || composer2.K() != localCompositeRef2) {
            ComposeUpdater.setCompositeKeyHash(localCompositeRef2, composer2, localCompositeRef2, f6)
        }
        u0.b(composer2, pipelineResult2, androidx.compose.ui.node.d.d)

        // Inner: zoom in button
        val mapButtonZoomIn = R.drawable.ic_map_zoom_plus
        composer2.Z(1919226746)
        // Both zoom callbacks are keyed on the same cameraPositionState, so both are rebuilt
        // together when a new state object arrives.
        val k9 = composer2.g(cameraPositionState)
        var centerCameraPositionConstraintsFn2: Any? = composer2.K()
        if (k9 || centerCameraPositionConstraintsFn2 == androidx.compose.runtime.d.a.a) {
            centerCameraPositionConstraintsFn2 = ZoomInCallback(cameraPositionState)
            composer2.j0(centerCameraPositionConstraintsFn2)
        }
        composer2.q(false)

        MapButtonUi.MapButton(mapButtonZoomIn, centerCameraPositionConstraintsFn2 as () -> Unit, null, composer2, 0, 4)

        // Inner: zoom out button
        val mapButtonZoomOut = R.drawable.ic_map_zoom_minus
        composer2.Z(1919227106)
        val k10 = composer2.g(cameraPositionState)
        var zoomOutCallback: Any? = composer2.K()
        if (k10 || zoomOutCallback == androidx.compose.runtime.d.a.a) {
            zoomOutCallback = ZoomOutCallback(cameraPositionState)
            composer2.j0(zoomOutCallback)
        }
        composer2.q(false)

        MapButtonUi.MapButton(mapButtonZoomOut, zoomOutCallback as () -> Unit, null, composer2, 0, 4)
        // Closes the column node, so the back button becomes a sibling of the column, not a child.
        composer2.q(true)

        // --- Back button ---
        val mapButtonBack = R.drawable.icv_arrow_back
        composer2.Z(1919227461)
        val k11 = composer2.i(onBackButtonClick)
        var backButtonClickCallback: Any? = composer2.K()
        if (k11 || backButtonClickCallback == androidx.compose.runtime.d.a.a) {
            backButtonClickCallback = BackButtonCallback(onBackButtonClick)
            composer2.j0(backButtonClickCallback)
        }
        composer2.q(false)

        val isBannerVisible = alertBannerState != null
        composer2.Z(1919227677)
        // Keyed on alertBannerAnchor, the same ref the banner uses as its id.
        val k12 = composer2.g(alertBannerAnchor)
        var alertBannerAnchorFn: Any? = composer2.K()
        if (k12 || alertBannerAnchorFn == androidx.compose.runtime.d.a.a) {
            alertBannerAnchorFn = AlertBannerAnchorConstraints(alertBannerAnchor)
            composer2.j0(alertBannerAnchorFn)
        }
        composer2.q(false)

        // With a banner the back button is constrained to it, otherwise it is padded below the status bar
        val backButtonBaseModifier = sl5.a
        // Both constrained modifiers, including the statusBarPadding call, are built on every run
        // whichever branch applies. isBannerVisible and alertBannerState == null are
        // complementary, so exactly one of them is passed to thenIf with a true flag.
        val conditionedModifier = CoroutineAwaiter.thenIf(backButtonBaseModifier, isBannerVisible,
            rf1.a(backButtonBaseModifier, backButtonContainer, alertBannerAnchorFn as (df1) -> Unit))

        val statusBarPaddedModifier = statusBarPadding(
            rf1.a(backButtonBaseModifier, backButtonContainer, StatusBarInsetConstraints), composer2)

        val topConstrainedModifier = CoroutineAwaiter.thenIf(conditionedModifier, alertBannerState == null,
            statusBarPaddedModifier)

        val fillWidthModifier = bj6.J0(topConstrainedModifier, 1.0f)
        val rowAlignModifier = androidx.compose.foundation.layout.a.t(fillWidthModifier, 16f)

        MapButtonUi.MapButton(mapButtonBack, backButtonClickCallback as () -> Unit, rowAlignModifier, composer2, 0, 0)
    }
}
