/*
 * Composes a map screen inside a constraint layout as a function object taking a composer and
 * change flags. Each pass that is not skipped resets the constraint scope and takes six
 * references. It then places the map, a bottom quick-actions widget, an optional bottom child
 * screen, an optional alert banner, geo and zoom buttons, and owner-profile and notification
 * buttons with badges. One remembered padding state ties them together: it is seeded from
 * mapBasePadding and the status bar, given to MapContent, and rewritten by two placement callbacks
 * and by the no-banner branch. Constraint blocks and click lambdas are rebuilt only when their
 * keys change.
 */
package com.dorrarex.petka.presentation.main_screen

import android.net.Uri
import androidx.compose.ui.unit.LayoutDirection
import app.core.AlertBannerState
import app.core.Alignments
import app.core.AppColors
import app.core.Applier
import app.core.ChildSlot
import app.core.ColumnPolicies
import app.core.ComposableScreen
import app.core.ComposeUpdater
import app.core.ConstraintBlockScope
import app.core.ConstraintScopeHolder
import app.core.Density
import app.core.HiddenAlertBanner
import app.core.MapData
import app.core.Modifier
import app.core.ModifierCompanion
import app.core.ModifierConditions
import app.core.ModifierZIndex
import app.core.MutableState
import app.core.PaddingValues
import app.core.PointerInput
import app.core.ServicesAvailability
import app.core.ShownAlertBanner
import app.core.SlotState
import app.core.StateSubscriber
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.components.map.MapButton
import com.dorrarex.petka.presentation.components.windowInsetsPadding
import com.dorrarex.petka.presentation.main_screen.map.MapContent
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.Indicator
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerContent
import com.dorrarex.petka.presentation.shared.services_launcher.ServiceLauncherUi
import com.dorrarex.platform.components.location.map.base.compose.rememberCameraPositionState
import com.dorrarex.platform.components.uikit.compose.theme.LocalAppColors

/**
 * Every constructor value is captured once and read on each invocation. Shifted and masked parts
 * of changed1 and changed2 are passed on to the child calls. layoutDirection, density and the two
 * bar sizes in pixels feed every padding calculation below.
 */
class MainScreenContentConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintScopeHolder,
    private val onHelpersChanged: () -> Unit,
    private val mapData: MapData,
    private val tagImageUri: Uri?,
    private val onCameraAnimationCompleted: (Any?) -> Unit,
    private val changed1: Int,
    private val quickActionsWidget: (Modifier, androidx.compose.runtime.d, Int) -> Unit,
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val navigationBarSizeInPx: Int,
    private val bottomChildSlot: ChildSlot,
    private val alertBannerState: AlertBannerState?,
    private val statusBarSizeInPx: Int,
    private val onForceUpdateUserGeo: () -> Unit,
    private val onAlertBannerClick: (AlertBannerState) -> Unit,
    private val onOwnerProfileClick: () -> Unit,
    private val hasUserSeenOwnerContactInfoScreen: Boolean,
    private val onNotificationsClick: () -> Unit,
    private val changed2: Int,
    private val hasUnreadNotifications: Boolean,
) : (androidx.compose.runtime.d, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: androidx.compose.runtime.d,
        changed: Int
    ) {
        // Nothing changed since the last composition: skip the group
        if ((changed and 3) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        // Each pass that is not skipped writes Unit into contentTracker and resets the scope
        // before helpers() is read. The tags are then taken in this fixed order, so the order of
        // the tag() calls decides which reference each name receives.
        contentTracker.value = Unit
        scope.reset()
        val references = scope.helpers()
        // The references chain the layout vertically: geo sits on quickActionsRef's top, the zoom
        // column on geoButtonRef's top, and the owner and notification boxes hang from
        // alertBannerRef's bottom whenever a banner state exists.
        val quickActionsRef = (references.scope as ConstraintScopeHolder).tag()
        val alertBannerRef = (references.scope as ConstraintScopeHolder).tag()
        val ownerProfileRef = (references.scope as ConstraintScopeHolder).tag()
        val notificationsRef = (references.scope as ConstraintScopeHolder).tag()
        val geoButtonRef = (references.scope as ConstraintScopeHolder).tag()
        val zoomButtonsRef = (references.scope as ConstraintScopeHolder).tag()
        // One camera position state serves both MapContent and the zoom lambdas, so the buttons
        // act on the same state the map receives.
        val cameraPositionState = rememberCameraPositionState(composer)
        val impl = composer as androidx.compose.runtime.e
        var rememberedPadding = impl.K()
        val empty = androidx.compose.runtime.d.a.a
        // The padding state is built only when the read yields the empty marker; otherwise the
        // returned object is cast and reused, so the callbacks keep writing into one state across
        // passes. The horizontal values come from mapBasePadding and layoutDirection through a.k
        // and a.j. Top adds the status bar height to the base top: if toDp yields 24 and the base
        // top is 8, top starts at 32 while bottom stays at the base bottom.
        if (rememberedPadding === empty) {
            val basePadding = mapBasePadding
            val start = androidx.compose.foundation.layout.a.k(basePadding, layoutDirection)
            val end = androidx.compose.foundation.layout.a.j(basePadding, layoutDirection)
            val top = density.toDp(statusBarSizeInPx) + basePadding.top
            rememberedPadding = androidx.compose.runtime.r0.g(PaddingValues(start, top, end, basePadding.bottom))
            impl.j0(rememberedPadding)
        }
        val paddingState = rememberedPadding as MutableState<PaddingValues>
        val shiftedChanged = changed1 shr 6
        // MapContent receives only the current padding value, not the state, so a later change to
        // paddingState reaches it only when this block runs again and reads the new value.
        MapContent(
            cameraPositionState,
            mapData,
            tagImageUri,
            onCameraAnimationCompleted,
            paddingState.value,
            impl,
            (shiftedChanged and 0x70) or 0x200 or (shiftedChanged and 0x1c00),
            0
        )
        val modifier = ModifierCompanion
        impl.Z(-2037461346)
        // This callback is rebuilt on first use or when paddingState, layoutDirection, density or
        // navigationBarSizeInPx changes. It ignores its argument, keeps the horizontal values and
        // top, and sets bottom to the navigation bar height in dp, so a bar that toDp turns into
        // 16 makes bottom 16 whatever it was before.
        val quickActionsChanged = impl.g(paddingState) or impl.g(layoutDirection) or impl.g(density) or
                impl.e(navigationBarSizeInPx)
        var rememberedQuickActionsPlaced = impl.K()
        if (quickActionsChanged || rememberedQuickActionsPlaced === empty) {
            val placed: (Any?) -> Unit = {
                val current = paddingState.value
                paddingState.value = PaddingValues(
                    androidx.compose.foundation.layout.a.k(current, layoutDirection),
                    current.top,
                    androidx.compose.foundation.layout.a.j(current, layoutDirection),
                    density.toDp(navigationBarSizeInPx)
                )
            }
            rememberedQuickActionsPlaced = placed
            impl.j0(rememberedQuickActionsPlaced)
        }
        val onQuickActionsPlaced = rememberedQuickActionsPlaced as (Any?) -> Unit
        // Every Z call in this method is closed by a later q(false), and every c0 by a later
        // q(true), properly nested and always inside the same branch. Adding or moving one call
        // without its partner breaks that nesting.
        impl.q(false)
        // The quick-actions widget is anchored to the parent's bottom between its start and end at
        // z-index 1. The placement callback wraps the bare modifier first, then the string tag and
        // a pointerInput with an empty block are added.
        quickActionsWidget.invoke(
            PointerInput.pointerInput(
                androidx.compose.ui.platform.e.k(
                    "MainScreen_quickActionsRoot",
                    ModifierZIndex.zIndex(
                        ConstraintScopeHolder.constrainAs(
                            androidx.compose.ui.layout.d.p(modifier, onQuickActionsPlaced),
                            quickActionsRef
                        ) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                        1.0f
                    )
                ),
                Unit
            ) {},
            impl,
            changed1 shl 3 and 0x70
        )
        // The bottom slot is read as subscribed state on each pass. A slot without a child leaves
        // bottomComponent null, so no node is emitted for it.
        val createdChild = (StateSubscriber.subscribeAsState(bottomChildSlot, impl, 8).value as SlotState).child
        val bottomComponent = if (createdChild != null) {
            createdChild.instance as ComposableScreen?
        } else {
            null
        }
        impl.Z(-1983885406)
        val topStart = Alignments.topStart
        val applier: Applier? = impl.a_3
        // A bottom component gets its own top-start box at z-index 2, above the z-index 1
        // controls, and is rendered with the bare modifier. If the applier is not an Applier,
        // c.b() is called and a NullPointerException is thrown before the node is started.
        if (bottomComponent != null) {
            val bottomModifier = PointerInput.pointerInput(ModifierZIndex.zIndex(modifier, 2.0f), Unit) {}
            val bottomPolicy = androidx.compose.foundation.layout.f.e(topStart, false)
            val bottomHash = impl.P
            val bottomLocals = impl.m()
            val bottomMaterialized = androidx.compose.ui.b.c(impl, bottomModifier)
            val bottomFactory = androidx.compose.ui.node.d.b
            if (applier !is Applier) {
                androidx.compose.runtime.c.b()
                throw NullPointerException()
            }
            impl.c0()
            if (impl.O) {
                impl.l(bottomFactory)
            } else {
                impl.m0()
            }
            androidx.compose.runtime.u0.b(impl, bottomPolicy, androidx.compose.ui.node.d.f)
            androidx.compose.runtime.u0.b(impl, bottomLocals, androidx.compose.ui.node.d.e)
            val bottomSetHash = androidx.compose.ui.node.d.g
            if (impl.O || impl.K() != bottomHash) {
                ComposeUpdater.setCompositeKeyHash(bottomHash, impl, bottomHash, bottomSetHash)
            }
            androidx.compose.runtime.u0.b(impl, bottomMaterialized, androidx.compose.ui.node.d.d)
            bottomComponent.render(modifier, impl, 70)
            impl.q(true)
        }
        impl.q(false)
        impl.Z(-1983885194)
        // Any banner state, HiddenAlertBanner included, takes this branch. The banner spans the
        // parent's top, and its callback, keyed like the quick-actions one but on
        // statusBarSizeInPx, sets top to the status bar height alone. For example, with 24 for the
        // bar and 8 for the base top, top drops from 32 to 24 once the banner is placed.
        if (alertBannerState != null) {
            impl.Z(-2037460057)
            val bannerChanged = impl.g(paddingState) or impl.g(layoutDirection) or impl.g(density) or
                    impl.e(statusBarSizeInPx)
            var rememberedBannerPlaced = impl.K()
            if (bannerChanged || rememberedBannerPlaced === empty) {
                val placed: (Any?) -> Unit = {
                    val current = paddingState.value
                    paddingState.value = PaddingValues(
                        androidx.compose.foundation.layout.a.k(current, layoutDirection),
                        density.toDp(statusBarSizeInPx),
                        androidx.compose.foundation.layout.a.j(current, layoutDirection),
                        current.bottom
                    )
                }
                rememberedBannerPlaced = placed
                impl.j0(rememberedBannerPlaced)
            }
            val onBannerPlaced = rememberedBannerPlaced as (Any?) -> Unit
            impl.q(false)
            val bannerModifier = ConstraintScopeHolder.constrainAs(
                ModifierZIndex.zIndex(androidx.compose.ui.layout.d.p(modifier, onBannerPlaced), 1.0f),
                alertBannerRef
            ) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            val bannerState = alertBannerState
            impl.Z(-1983884224)
            val onBannerClick: () -> Unit
            // The five permission alerts forward the banner state to onAlertBannerClick. A
            // ServicesAvailability alert uses the handler that ServiceLauncherUi returns for its
            // location and bluetooth flags, and a hidden banner gets a no-op. Any other alert or
            // banner state throws NoWhenBranchMatchedException during composition.
            if (bannerState is ShownAlertBanner) {
                val alert = bannerState.alert
                if (alert == NoPermissionsAndServices ||
                    alert == NoLocationAccuracy ||
                    alert == NoBluetoothOrLocationPermissions ||
                    alert == NoOtherPermissions ||
                    alert == EverythingGranted
                ) {
                    onBannerClick = { onAlertBannerClick(bannerState) }
                } else {
                    if (alert !is ServicesAvailability) {
                        throw NoWhenBranchMatchedException()
                    }
                    // ServiceLauncherUi is called within this composition, so it runs on every
                    // pass that shows a ServicesAvailability alert.
                    onBannerClick = ServiceLauncherUi(
                        alert.locationEnabled,
                        alert.bluetoothEnabled,
                        {},
                        true,
                        impl,
                        0
                    )
                }
            } else {
                if (bannerState != HiddenAlertBanner) {
                    throw NoWhenBranchMatchedException()
                }
                onBannerClick = {}
            }
            impl.q(false)
            AlertBannerContent(alertBannerState, onBannerClick, bannerModifier, null, impl, changed1 shr 3 and 0xe, 8)
        } else {
            // With no banner there is no placement callback, so on each such pass top is restored
            // here to the status bar height plus the base top, keeping the current horizontal
            // values and bottom. For example, 24 goes back to 32 with a base top of 8. This writes
            // the state during composition.
            val start = androidx.compose.foundation.layout.a.k(paddingState.value, layoutDirection)
            val end = androidx.compose.foundation.layout.a.j(paddingState.value, layoutDirection)
            val baseTop = mapBasePadding.top
            val top = density.toDp(statusBarSizeInPx) + baseTop
            val bottom = paddingState.value.bottomPadding()
            paddingState.value = PaddingValues(start, top, end, bottom)
        }
        impl.q(false)
        // The geo block is rebuilt only when quickActionsRef changes, and it pins the button to
        // the parent's end, directly above the quick-actions widget. edgePadding and noPadding go
        // through a.w, and the click calls onForceUpdateUserGeo directly.
        val geoButtonModifier = ModifierZIndex.zIndex(modifier, 1.0f)
        impl.Z(-2037457412)
        val geoConstraintsChanged = impl.g(quickActionsRef)
        var rememberedGeoConstraints = impl.K()
        if (geoConstraintsChanged || rememberedGeoConstraints === empty) {
            val block: ConstraintBlockScope.() -> Unit = {
                end.linkTo(parent.end)
                bottom.linkTo(quickActionsRef.top)
            }
            rememberedGeoConstraints = block
            impl.j0(rememberedGeoConstraints)
        }
        val geoConstraints = rememberedGeoConstraints as ConstraintBlockScope.() -> Unit
        impl.q(false)
        val constrainedGeoButton = ConstraintScopeHolder.constrainAs(geoButtonModifier, geoButtonRef, geoConstraints)
        val edgePadding = 16f
        val noPadding = 0f
        MapButton(
            R.drawable.ic_geo_zoom,
            onForceUpdateUserGeo,
            androidx.compose.foundation.layout.a.w(constrainedGeoButton, edgePadding, noPadding, edgePadding, edgePadding),
            impl,
            changed1 shr 15 and 0x70,
            0
        )
        // The zoom column stacks its two buttons using the arrangement built from 12, starting at
        // the start alignment. Its block is keyed on geoButtonRef and places the column at the
        // parent's end above the geo button, with 64 as the last value passed through a.w where
        // the geo button passes 16.
        val zoomArrangement = androidx.compose.foundation.layout.c.g(12f)
        val zoomModifier = ModifierZIndex.zIndex(modifier, 1.0f)
        impl.Z(-2037456998)
        val zoomConstraintsChanged = impl.g(geoButtonRef)
        var rememberedZoomConstraints = impl.K()
        if (zoomConstraintsChanged || rememberedZoomConstraints === empty) {
            val block: ConstraintBlockScope.() -> Unit = {
                end.linkTo(parent.end)
                bottom.linkTo(geoButtonRef.top)
            }
            rememberedZoomConstraints = block
            impl.j0(rememberedZoomConstraints)
        }
        val zoomConstraints = rememberedZoomConstraints as ConstraintBlockScope.() -> Unit
        impl.q(false)
        val zoomColumnModifier = androidx.compose.foundation.layout.a.w(
            ConstraintScopeHolder.constrainAs(zoomModifier, zoomButtonsRef, zoomConstraints),
            edgePadding,
            noPadding,
            edgePadding,
            64f
        )
        // Zoom buttons column node
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(zoomArrangement, Alignments.start, impl, 6)
        // The key hash, locals and materialized modifier are read before c0, then policy, locals,
        // hash and modifier are set in that order. validApplier, nodeFactory and the four setters
        // kept here are reused for the owner and notification boxes, so the applier is checked
        // once and enforced before each node.
        val columnHash = impl.P
        val columnLocals = impl.m()
        val columnMaterialized = androidx.compose.ui.b.c(impl, zoomColumnModifier)
        val nodeFactory = androidx.compose.ui.node.d.b
        val validApplier = applier is Applier
        if (!validApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        androidx.compose.runtime.u0.b(impl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.d.e
        androidx.compose.runtime.u0.b(impl, columnLocals, setLocals)
        val setHash = androidx.compose.ui.node.d.g
        if (impl.O || impl.K() != columnHash) {
            ComposeUpdater.setCompositeKeyHash(columnHash, impl, columnHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        androidx.compose.runtime.u0.b(impl, columnMaterialized, setModifier)
        impl.Z(-2037456675)
        // Both zoom lambdas are rebuilt only when cameraPositionState changes, and they call
        // zoomIn or zoomOut on that same state.
        val zoomInChanged = impl.g(cameraPositionState)
        var rememberedZoomIn = impl.K()
        if (zoomInChanged || rememberedZoomIn === empty) {
            val zoomIn: () -> Unit = { cameraPositionState.zoomIn() }
            rememberedZoomIn = zoomIn
            impl.j0(rememberedZoomIn)
        }
        val onZoomIn = rememberedZoomIn as () -> Unit
        impl.q(false)
        MapButton(R.drawable.ic_map_zoom_plus, onZoomIn, null, impl, 0, 4)
        impl.Z(-2037456315)
        val zoomOutChanged = impl.g(cameraPositionState)
        var rememberedZoomOut = impl.K()
        if (zoomOutChanged || rememberedZoomOut === empty) {
            val zoomOut: () -> Unit = { cameraPositionState.zoomOut() }
            rememberedZoomOut = zoomOut
            impl.j0(rememberedZoomOut)
        }
        val onZoomOut = rememberedZoomOut as () -> Unit
        impl.q(false)
        MapButton(R.drawable.ic_map_zoom_minus, onZoomOut, null, impl, 0, 4)
        impl.q(true)
        // The two thenIf conditions are complementary, so only one applies. With a banner state,
        // the box hangs from alertBannerRef's bottom at the parent's start through a block keyed
        // on that reference. Without one, windowInsetsPadding is applied and the box is pinned to
        // the parent's top-start. A HiddenAlertBanner still counts as a banner here.
        val ownerBelowBanner = alertBannerState != null
        impl.Z(-2037455809)
        val ownerConstraintsChanged = impl.g(alertBannerRef)
        var rememberedOwnerConstraints = impl.K()
        if (ownerConstraintsChanged || rememberedOwnerConstraints === empty) {
            val block: ConstraintBlockScope.() -> Unit = {
                start.linkTo(parent.start)
                top.linkTo(alertBannerRef.bottom)
            }
            rememberedOwnerConstraints = block
            impl.j0(rememberedOwnerConstraints)
        }
        val ownerConstraints = rememberedOwnerConstraints as ConstraintBlockScope.() -> Unit
        impl.q(false)
        val ownerBoxModifier = androidx.compose.foundation.layout.a.t(
            ModifierZIndex.zIndex(
                ModifierConditions.thenIf(
                    ModifierConditions.thenIf(
                        modifier,
                        ownerBelowBanner,
                        ConstraintScopeHolder.constrainAs(modifier, ownerProfileRef, ownerConstraints)
                    ),
                    alertBannerState == null,
                    ConstraintScopeHolder.constrainAs(windowInsetsPadding(modifier, impl), ownerProfileRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                ),
                1.0f
            ),
            edgePadding
        )
        // Owner profile button box node
        val ownerBoxPolicy = androidx.compose.foundation.layout.f.e(topStart, false)
        val ownerBoxHash = impl.P
        val ownerBoxLocals = impl.m()
        val ownerBoxMaterialized = androidx.compose.ui.b.c(impl, ownerBoxModifier)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.m0()
        }
        androidx.compose.runtime.u0.b(impl, ownerBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.u0.b(impl, ownerBoxLocals, setLocals)
        if (impl.O || impl.K() != ownerBoxHash) {
            ComposeUpdater.setCompositeKeyHash(ownerBoxHash, impl, ownerBoxHash, setHash)
        }
        androidx.compose.runtime.u0.b(impl, ownerBoxMaterialized, setModifier)
        val boxScope = androidx.compose.foundation.layout.h.a
        impl.Z(-2037455064)
        val profileClickChanged = impl.i(onOwnerProfileClick)
        var rememberedProfileClick = impl.K()
        if (profileClickChanged || rememberedProfileClick === empty) {
            val profileClick: () -> Unit = { onOwnerProfileClick.invoke() }
            rememberedProfileClick = profileClick
            impl.j0(rememberedProfileClick)
        }
        val onProfileClick = rememberedProfileClick as () -> Unit
        impl.q(false)
        MapButton(R.drawable.icv_owner_profile, onProfileClick, null, impl, 0, 4)
        impl.Z(-1983880012)
        val seenContactInfo = hasUserSeenOwnerContactInfoScreen
        val topEnd = Alignments.topEnd
        // The attention badge shows until the user has seen the owner contact info screen. Its
        // color comes from LocalAppColors, and it is placed with topEnd through boxScope.a, with 9
        // and 9 passed to a.x.
        if (!seenContactInfo) {
            impl.Z(-703116517)
            val colors = impl.k(LocalAppColors) as AppColors
            impl.q(false)
            val badgeColor = colors.attentionBadgeColor
            val badgeModifier = boxScope.a(modifier, topEnd)
            val badgeTopOffset = 9f
            val badgeEndOffset = 9f
            Indicator(
                badgeColor,
                androidx.compose.foundation.layout.a.x(badgeModifier, 0.0f, badgeTopOffset, badgeEndOffset, 0.0f, 9),
                impl,
                0,
                0
            )
        }
        impl.q(false)
        impl.q(true)
        // The notifications box mirrors the owner box on the end side: it sits under the banner
        // reference when a banner state exists, and otherwise at the parent's top-end after
        // windowInsetsPadding.
        val notificationsBelowBanner = alertBannerState != null
        impl.Z(-2037454453)
        val notificationsConstraintsChanged = impl.g(alertBannerRef)
        var rememberedNotificationsConstraints = impl.K()
        if (notificationsConstraintsChanged || rememberedNotificationsConstraints === empty) {
            val block: ConstraintBlockScope.() -> Unit = {
                end.linkTo(parent.end)
                top.linkTo(alertBannerRef.bottom)
            }
            rememberedNotificationsConstraints = block
            impl.j0(rememberedNotificationsConstraints)
        }
        val notificationsConstraints = rememberedNotificationsConstraints as ConstraintBlockScope.() -> Unit
        impl.q(false)
        val notificationsBoxModifier = androidx.compose.foundation.layout.a.t(
            ModifierZIndex.zIndex(
                ModifierConditions.thenIf(
                    ModifierConditions.thenIf(
                        modifier,
                        notificationsBelowBanner,
                        ConstraintScopeHolder.constrainAs(modifier, notificationsRef, notificationsConstraints)
                    ),
                    alertBannerState == null,
                    ConstraintScopeHolder.constrainAs(windowInsetsPadding(modifier, impl), notificationsRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                ),
                1.0f
            ),
            edgePadding
        )
        // Notifications button box node
        val notificationsBoxPolicy = androidx.compose.foundation.layout.f.e(topStart, false)
        val notificationsBoxHash = impl.P
        val notificationsBoxLocals = impl.m()
        val notificationsBoxMaterialized = androidx.compose.ui.b.c(impl, notificationsBoxModifier)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        impl.c0()
        if (impl.O) {
            impl.l(nodeFactory)
        } else {
            impl.m0()
        }
        androidx.compose.runtime.u0.b(impl, notificationsBoxPolicy, setMeasurePolicy)
        androidx.compose.runtime.u0.b(impl, notificationsBoxLocals, setLocals)
        if (impl.O || impl.K() != notificationsBoxHash) {
            ComposeUpdater.setCompositeKeyHash(notificationsBoxHash, impl, notificationsBoxHash, setHash)
        }
        androidx.compose.runtime.u0.b(impl, notificationsBoxMaterialized, setModifier)
        // Unlike the profile button, onNotificationsClick is passed directly without a remembered
        // wrapper.
        MapButton(R.drawable.icv_notification_center, onNotificationsClick, null, impl, changed2 shl 3 and 0x70, 4)
        impl.Z(-1983878650)
        // The unread badge uses unreadBadgeColor and differs from the profile badge only by
        // passing 10 instead of 9 as the first offset given to a.x.
        if (hasUnreadNotifications) {
            impl.Z(-703116517)
            val colors = impl.k(LocalAppColors) as AppColors
            impl.q(false)
            Indicator(
                colors.unreadBadgeColor,
                androidx.compose.foundation.layout.a.x(boxScope.a(modifier, topEnd), 0.0f, 10f, 9f, 0.0f, 9),
                impl,
                0,
                0
            )
        }
        impl.q(false)
        impl.q(true)
    }
}
