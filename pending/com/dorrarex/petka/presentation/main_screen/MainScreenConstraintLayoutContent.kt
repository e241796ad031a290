/*
 * Builds the main screen's constraint layout content: the map fills the background, and quick
 * actions, an optional bottom child, an optional alert banner, a geo button, zoom buttons and
 * profile and notification buttons are stacked over it by zIndex. Each overlay except the bottom
 * child is tied to one of six refs created from scope. The refs are chained: the geo button uses
 * the quick actions ref, the zoom column uses the geo button ref, and when a banner is shown the
 * profile and notification buttons use the banner ref. The map's content padding lives in one
 * remembered state that the quick actions and banner callbacks capture, and that the no-banner
 * branch rewrites with a top based on the status bar. Positioning and click callbacks are
 * remembered and rebuilt only when the inputs they capture change. After the tree is emitted, a
 * side effect snapshots the scope's constraints and either seeds the start and end slots or sends
 * the set through channel.
 */
package com.dorrarex.petka.presentation.main_screen

import android.net.Uri
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.CompositionSource
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.components.WindowInsetsUiExpansionKt
import com.dorrarex.petka.presentation.components.map.MapButtonUi
import com.dorrarex.petka.presentation.main_screen.map.MapContentKt
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.NotificationSegmentsKt
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerContentKt
import com.dorrarex.petka.presentation.shared.services_launcher.ServiceLauncherUiKt
import com.dorrarex.platform.components.location.map.base.compose.RememberCameraPositionStateKt
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import app.core.AlertBannerState
import app.core.AppColors
import app.core.Applier
import app.core.BoxScope2
import app.core.ByteArrays
import app.core.ChildSlot
import app.core.ChildSlot3
import app.core.ColorTools
import app.core.ComposableScreen
import app.core.ComposeUpdater
import app.core.CompositionSourceState
import app.core.ConstrainScope
import app.core.CoroutineAwaiter
import app.core.CoroutineLauncher
import app.core.Density
import app.core.InlineConstraintSet
import app.core.LayoutUtils
import app.core.MapData
import app.core.ModifierCompanion
import app.core.MutableState
import app.core.PaddingInsets
import app.core.PermissionStateUpdate
import app.core.PermissionsResolved
import app.core.PointerInputModifiers
import app.core.RememberHelpers
import app.core.ScreenIntents
import app.core.ServicesAvailability

/**
 * Composable lambda that receives a Composer and changed bits. All constructor values are captured
 * inputs, and dirty and dirty1 hold bit flags that are shifted and masked into the flags passed to
 * child composables.
 */
class MainScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: CompositionSourceState,
    private val scope: ConstrainScope,
    private val channel: ScreenIntents,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val mapData: MapData,
    private val tagImageUri: Uri,
    private val onCameraAnimationCompleted: (cameraPosition: Any?) -> Unit,
    private val dirty: Int,
    private val quickActionsWidget: Function3<Any?, Composer?, Int, Unit>,
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val navigationBarSizeInPx: Int,
    private val bottomChildSlot: ChildSlot,
    private val alertBannerState: AlertBannerState?,
    private val statusBarSizeInPx: Int,
    private val onForceUpdateUserGeo: () -> Unit,
    private val onAlertBannerClick: Function1<Any?, Unit>,
    private val onOwnerProfileClick: () -> Unit,
    private val hasUserSeenOwnerContactInfoScreen: Boolean,
    private val onNotificationsClick: () -> Unit,
    private val dirty1: Int,
    private val hasUnreadNotifications: Boolean,
) : Function2<Composer?, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and y() returns true;
        // S() is then called and nothing below runs, so refs, padding and the side effect are left
        // untouched in that pass.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        // contentTracker is written with Unit at the start of every run that is not skipped.
        contentTracker.value = Unit
        // The source moves from Unknown to Content at most once; any other value already set is
        // kept.
        if (compositionSource.source == CompositionSource.Unknown) {
            compositionSource.source = CompositionSource.Content
        }

        // scope is reset before refs are made, so each run starts from an empty scope and creates
        // the six refs in the same fixed order: quick actions, alert banner, owner profile,
        // notifications, geo button, zoom buttons.
        scope.reset()
        val refs = scope.createRefs()
        val quickActionsRef = (refs.scope as ConstrainScope).createRef()
        val alertBannerRef = (refs.scope as ConstrainScope).createRef()
        val ownerProfileRef = (refs.scope as ConstrainScope).createRef()
        val notificationsRef = (refs.scope as ConstrainScope).createRef()
        val geoButtonRef = (refs.scope as ConstrainScope).createRef()
        val zoomButtonsRef = (refs.scope as ConstrainScope).createRef()
        // The same cameraPositionState goes to the map and to both zoom actions, so the zoom
        // buttons act on the camera the map shows.
        val cameraPositionState = RememberCameraPositionStateKt.rememberCameraPositionState(composer)
        val composerImpl = composer as androidx.compose.runtime.e

        // Map content padding, initialised once below the status bar
        var rememberedPadding = composerImpl.K()
        val empty = Composer.Empty
        // The padding state is built only when nothing was remembered yet, that is when the read
        // returns Composer.Empty; after that the same MutableState object is reused and only its
        // value changes.
        if (rememberedPadding === empty) {
            val defaultPadding = MainScreenDefaults.contentPadding
            val startPadding = androidx.compose.foundation.layout.a.k(defaultPadding, layoutDirection)
            val endPadding = androidx.compose.foundation.layout.a.j(defaultPadding, layoutDirection)
            // The top is the status bar size converted with density.toDp plus the default top
            // padding, and the bottom keeps the default bottom.
            val topPadding = density.toDp(statusBarSizeInPx) + defaultPadding.top
            rememberedPadding = r0.g(PaddingInsets(startPadding, topPadding, endPadding, defaultPadding.bottom))
            composerImpl.j0(rememberedPadding)
        }
        // This single state is read by MapContent, captured by both offset callbacks and
        // overwritten in the no-banner branch below.
        val contentPaddingState = rememberedPadding as MutableState<Any?>
        // Flags for MapContent: after dirty is shifted right by 6, the bits kept by 0x70 and
        // 0x1c00 are merged with a fixed 0x200. For example, dirty 0x1C00 becomes 0x70 after the
        // shift, so the flags are 0x70 or 0x200 = 0x270.
        val shiftedDirty = dirty shr 6
        MapContentKt.MapContent(
            cameraPositionState, mapData, tagImageUri, onCameraAnimationCompleted,
            contentPaddingState.value as BoxScope2, composerImpl,
            (shiftedDirty and 0x70) or 0x200 or (shiftedDirty and 0x1c00), 0
        )

        val modifier = ModifierCompanion
        composerImpl.Z(-2037461346)
        // The offset callback is rebuilt when any check on contentPaddingState, layoutDirection,
        // density or navigationBarSizeInPx is true, or when nothing is remembered yet; otherwise
        // the remembered instance is reused.
        val quickActionsInvalid = composerImpl.g(contentPaddingState) or composerImpl.g(layoutDirection) or
            composerImpl.g(density) or composerImpl.e(navigationBarSizeInPx)
        var quickActionsPositioned = composerImpl.K()
        if (quickActionsInvalid || quickActionsPositioned === empty) {
            quickActionsPositioned = QuickActionsOffsetCallback(
                layoutDirection, density, contentPaddingState, navigationBarSizeInPx
            )
            composerImpl.j0(quickActionsPositioned)
        }
        composerImpl.q(false)
        // From the inside out, quick actions get the remembered offset callback, the quick actions
        // ref with QuickActionsConstraints, zIndex 1f, the label MainScreen_quickActionsRoot and a
        // pointer input keyed on Unit. The flags move dirty bits 1 to 3 up into 0x70, so dirty 0x6
        // becomes 0x30.
        quickActionsWidget.invoke(
            PointerInputModifiers.pointerInput(
                androidx.compose.ui.platform.e.k(
                    "MainScreen_quickActionsRoot",
                    CoroutineLauncher.zIndex(
                        ConstrainScope.constrainAs(
                            androidx.compose.ui.layout.d.p(modifier, quickActionsPositioned as Function1<Any?, Unit>),
                            quickActionsRef,
                            QuickActionsConstraints
                        ),
                        1f
                    )
                ),
                Unit,
                QuickActionsPointerInput(null)
            ),
            composerImpl,
            dirty shl 3 and 0x70
        )

        // The bottom slot is subscribed as state. When it holds no child, bottomChild is null and
        // no Box node is emitted.
        val createdChild = (ByteArrays.subscribeAsState(bottomChildSlot, composerImpl, 8).value as ChildSlot3).child
        val bottomChild = if (createdChild != null) createdChild.instance as ComposableScreen else null
        composerImpl.Z(-1983885406)
        val topStart = ColorTools.topStart
        val applier = composerImpl.applier
        // The bottom child draws at zIndex 2f, above the other overlays at 1f. It is tied to no
        // ref, so it takes no part in the constraint chain.
        if (bottomChild != null) {
            val bottomChildModifier = PointerInputModifiers.pointerInput(
                CoroutineLauncher.zIndex(modifier, 2f), Unit, BottomChildPointerInput(null)
            )
            // Box node for the bottom child
            val measurePolicy = androidx.compose.foundation.layout.f.e(topStart, false)
            // This Box and the three nodes below follow one pattern: P and m() are read, the
            // modifier is materialized, and after c0() the node is built from constructor when O
            // is true, while m0() is called otherwise.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.b.c(composerImpl, bottomChildModifier)
            val constructor = androidx.compose.ui.node.d.b
            if (applier !is Applier<*>) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.m0()
            }
            u0.b(composerImpl, measurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composerImpl, localMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            // The composite key hash is written only when O is true or K() differs from the hash
            // read earlier.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            u0.b(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)
            // The child gets the bare modifier, so its placement comes from the enclosing Box. The
            // q(true) after it pairs with the c0() above.
            bottomChild.Content(modifier, composerImpl, 70)
            composerImpl.q(true)
        }
        composerImpl.q(false)

        composerImpl.Z(-1983885194)
        // With a banner, its offset callback is remembered the same way as the quick actions one,
        // but it depends on statusBarSizeInPx instead of the navigation bar size.
        if (alertBannerState != null) {
            composerImpl.Z(-2037460057)
            val alertBannerInvalid = composerImpl.g(contentPaddingState) or composerImpl.g(layoutDirection) or
                composerImpl.g(density) or composerImpl.e(statusBarSizeInPx)
            var alertBannerPositioned = composerImpl.K()
            if (alertBannerInvalid || alertBannerPositioned === empty) {
                alertBannerPositioned = AlertBannerOffsetCallback(
                    layoutDirection, density, contentPaddingState, statusBarSizeInPx
                )
                composerImpl.j0(alertBannerPositioned)
            }
            composerImpl.q(false)
            val alertBannerModifier = ConstrainScope.constrainAs(
                CoroutineLauncher.zIndex(
                    androidx.compose.ui.layout.d.p(modifier, alertBannerPositioned as Function1<Any?, Unit>), 1f
                ),
                alertBannerRef,
                AlertBannerConstraints
            )
            val bannerState = alertBannerState
            composerImpl.Z(-1983884224)
            val onBannerClick: Function0<Unit>
            // The click action follows the banner state. The five listed permission states use
            // AlertBannerClickAction with onAlertBannerClick and the banner, ServicesAvailability
            // gets a services launcher, PermissionsResolved gets NoAlertBannerAction, and any
            // other state throws NoWhenBranchMatchedException.
            if (bannerState is PermissionStateUpdate) {
                val permissionState = bannerState.state
                if (permissionState == EverythingGranted ||
                    permissionState == NoBluetoothOrLocationPermissions ||
                    permissionState == NoLocationAccuracy ||
                    permissionState == NoOtherPermissions ||
                    permissionState == NoPermissionsAndServices
                ) {
                    onBannerClick = AlertBannerClickAction(onAlertBannerClick, alertBannerState)
                } else {
                    if (permissionState !is ServicesAvailability) {
                        throw NoWhenBranchMatchedException()
                    }
                    // rememberServicesLauncher is called only on this branch, with the state's
                    // services and permissions, ServicesLauncherResultCallback and true. Its
                    // remembered state therefore exists only while the banner holds
                    // ServicesAvailability.
                    onBannerClick = ServiceLauncherUiKt.rememberServicesLauncher(
                        permissionState.services, permissionState.permissions,
                        ServicesLauncherResultCallback, true, composerImpl, 0
                    )
                }
            } else {
                if (bannerState != PermissionsResolved) {
                    throw NoWhenBranchMatchedException()
                }
                onBannerClick = NoAlertBannerAction
            }
            composerImpl.q(false)
            // Banner flags bring dirty bits 4 to 6 down into 0xe: dirty 0x50 shifts to 0xA, which
            // 0xe keeps as 0xA.
            AlertBannerContentKt.AlertBanner(
                alertBannerState, onBannerClick, alertBannerModifier, null, composerImpl, dirty shr 3 and 0xe, 8
            )
        } else {
            // Without a banner the map content starts right below the status bar
            val startPadding = androidx.compose.foundation.layout.a.k(
                contentPaddingState.value as BoxScope2, layoutDirection
            )
            val endPadding = androidx.compose.foundation.layout.a.j(
                contentPaddingState.value as BoxScope2, layoutDirection
            )
            // Without a banner, the padding state gets a new value on every run. Start, end and
            // bottom come from the current value, and the top is replaced by the status bar size
            // plus the default top, whatever top it held before.
            val defaultTop = MainScreenDefaults.contentPadding.top
            val topPadding = density.toDp(statusBarSizeInPx) + defaultTop
            val bottomPadding = (contentPaddingState.value as BoxScope2).bottomPadding()
            contentPaddingState.value = PaddingInsets(startPadding, topPadding, endPadding, bottomPadding)
        }
        composerImpl.q(false)

        val geoButtonModifier = CoroutineLauncher.zIndex(modifier, 1f)
        composerImpl.Z(-2037457412)
        // Geo button constraints capture quickActionsRef and are rebuilt when that ref's check is
        // true, so the geo button is constrained using the quick actions ref.
        val geoConstraintsInvalid = composerImpl.g(quickActionsRef)
        var geoConstraints = composerImpl.K()
        if (geoConstraintsInvalid || geoConstraints === empty) {
            geoConstraints = GeoButtonConstraints(quickActionsRef)
            composerImpl.j0(geoConstraints)
        }
        composerImpl.q(false)
        val constrainedGeoButton = ConstrainScope.constrainAs(
            geoButtonModifier, geoButtonRef, geoConstraints as Function1<Any?, Unit>
        )
        // This 16f value is reused for the geo button, the zoom column and the profile and
        // notification boxes. The geo button gets 16, 0, 16, 16 and the zoom column gets 16, 0,
        // 16, 64.
        val buttonPadding = 16f
        val noPadding = 0f
        // The geo button flags move dirty bits 19 to 21 into 0x70, so dirty 0x300000 shifts to
        // 0x60 and stays 0x60.
        MapButtonUi.MapButton(
            R.drawable.ic_geo_zoom,
            onForceUpdateUserGeo,
            androidx.compose.foundation.layout.a.w(constrainedGeoButton, buttonPadding, noPadding, buttonPadding, buttonPadding),
            composerImpl,
            dirty shr 15 and 0x70,
            0
        )

        // The zoom buttons sit in a Column with 12f spacing between them.
        val zoomSpacing = androidx.compose.foundation.layout.c.g(12f)
        val zoomButtonsModifier = CoroutineLauncher.zIndex(modifier, 1f)
        composerImpl.Z(-2037456998)
        // Zoom constraints capture geoButtonRef, which chains the zoom column to the geo button.
        val zoomConstraintsInvalid = composerImpl.g(geoButtonRef)
        var zoomConstraints = composerImpl.K()
        if (zoomConstraintsInvalid || zoomConstraints === empty) {
            zoomConstraints = ZoomButtonsConstraints(geoButtonRef)
            composerImpl.j0(zoomConstraints)
        }
        composerImpl.q(false)
        val zoomColumnModifier = androidx.compose.foundation.layout.a.w(
            ConstrainScope.constrainAs(zoomButtonsModifier, zoomButtonsRef, zoomConstraints as Function1<Any?, Unit>),
            buttonPadding, noPadding, buttonPadding, 64f
        )
        // Column node for the zoom buttons
        val columnPolicy = LayoutUtils.columnMeasurePolicy(zoomSpacing, ColorTools.start, composerImpl, 6)
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.m()
        val materializedColumn = androidx.compose.ui.b.c(composerImpl, zoomColumnModifier)
        val constructor = androidx.compose.ui.node.d.b
        // hasApplier is computed once here and reused for the profile and notifications nodes,
        // which also reuse constructor and the setters fetched for this column.
        val hasApplier = applier is Applier<*>
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(composerImpl, columnPolicy, setMeasurePolicy)
        val setResolvedLocals = androidx.compose.ui.node.d.e
        u0.b(composerImpl, columnLocalMap, setResolvedLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != columnKeyHash) {
            ComposeUpdater.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(composerImpl, materializedColumn, setModifier)
        composerImpl.Z(-2037456675)
        // The zoom in and zoom out actions each capture cameraPositionState and are rebuilt only
        // when its check is true.
        val zoomInInvalid = composerImpl.g(cameraPositionState)
        var zoomInAction = composerImpl.K()
        if (zoomInInvalid || zoomInAction === empty) {
            zoomInAction = MapZoomInAction(cameraPositionState)
            composerImpl.j0(zoomInAction)
        }
        composerImpl.q(false)
        MapButtonUi.MapButton(R.drawable.ic_map_zoom_plus, zoomInAction as Function0<Unit>, null, composerImpl, 0, 4)
        composerImpl.Z(-2037456315)
        val zoomOutInvalid = composerImpl.g(cameraPositionState)
        var zoomOutAction = composerImpl.K()
        if (zoomOutInvalid || zoomOutAction === empty) {
            zoomOutAction = MapZoomOutAction(cameraPositionState)
            composerImpl.j0(zoomOutAction)
        }
        composerImpl.q(false)
        MapButtonUi.MapButton(R.drawable.ic_map_zoom_minus, zoomOutAction as Function0<Unit>, null, composerImpl, 0, 4)
        // This q(true) pairs with the column's c0(), so both zoom buttons are children of the
        // column.
        composerImpl.q(true)

        // Both the below-banner constraints and the status bar constraints are built. The two
        // thenIf conditions are complementary (banner non-null versus null), so exactly one of
        // them is true in any run. The below-banner callback is remembered even when there is no
        // banner.
        val profileBelowBanner = alertBannerState != null
        composerImpl.Z(-2037455809)
        val profileConstraintsInvalid = composerImpl.g(alertBannerRef)
        var profileConstraints = composerImpl.K()
        if (profileConstraintsInvalid || profileConstraints === empty) {
            profileConstraints = ProfileButtonBelowBannerConstraints(alertBannerRef)
            composerImpl.j0(profileConstraints)
        }
        composerImpl.q(false)
        val profileBoxModifier = androidx.compose.foundation.layout.a.t(
            CoroutineLauncher.zIndex(
                CoroutineAwaiter.thenIf(
                    CoroutineAwaiter.thenIf(
                        modifier,
                        profileBelowBanner,
                        ConstrainScope.constrainAs(modifier, ownerProfileRef, profileConstraints as Function1<Any?, Unit>)
                    ),
                    alertBannerState == null,
                    ConstrainScope.constrainAs(
                        WindowInsetsUiExpansionKt.statusBarsPadding(modifier, composerImpl),
                        ownerProfileRef,
                        ProfileButtonConstraints
                    )
                ),
                1f
            ),
            buttonPadding
        )
        // Box node for the owner profile button
        val profileBoxPolicy = androidx.compose.foundation.layout.f.e(topStart, false)
        val profileKeyHash = composerImpl.P
        val profileLocalMap = composerImpl.m()
        val materializedProfileBox = androidx.compose.ui.b.c(composerImpl, profileBoxModifier)
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, profileBoxPolicy, setMeasurePolicy)
        u0.b(composerImpl, profileLocalMap, setResolvedLocals)
        if (composerImpl.O || composerImpl.K() != profileKeyHash) {
            ComposeUpdater.setCompositeKeyHash(profileKeyHash, composerImpl, profileKeyHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, materializedProfileBox, setModifier)
        // boxScope.a with topEnd builds the badge modifiers for the profile and notification
        // boxes.
        val boxScope = h.a
        composerImpl.Z(-2037455064)
        // The profile click action is remembered and rebuilt when the check on onOwnerProfileClick
        // is true.
        val profileClickInvalid = composerImpl.i(onOwnerProfileClick)
        var profileClickAction = composerImpl.K()
        if (profileClickInvalid || profileClickAction === empty) {
            profileClickAction = OwnerProfileClickAction(onOwnerProfileClick)
            composerImpl.j0(profileClickAction)
        }
        composerImpl.q(false)
        MapButtonUi.MapButton(
            R.drawable.icv_owner_profile, profileClickAction as Function0<Unit>, null, composerImpl, 0, 4
        )
        composerImpl.Z(-1983880012)
        val topEnd = ColorTools.topEnd
        // The profile badge appears only while hasUserSeenOwnerContactInfoScreen is false. It uses
        // profileBadge from LocalAppColors with offsets 9f and 9f.
        if (!hasUserSeenOwnerContactInfoScreen) {
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(ThemeKt.LocalAppColors) as AppColors
            composerImpl.q(false)
            val badgeColor = colors.profileBadge
            val badgeModifier = boxScope.a(modifier, topEnd)
            val badgeOffset = 9f
            NotificationSegmentsKt.NotificationBadge(
                badgeColor,
                androidx.compose.foundation.layout.a.x(badgeModifier, 0f, badgeOffset, badgeOffset, 0f, 9),
                composerImpl, 0, 0
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)

        // The notifications button follows the profile pattern: it uses the banner ref constraints
        // when a banner exists, and NotificationsButtonConstraints with status bar padding
        // otherwise.
        val notificationsBelowBanner = alertBannerState != null
        composerImpl.Z(-2037454453)
        val notificationsConstraintsInvalid = composerImpl.g(alertBannerRef)
        var notificationsConstraints = composerImpl.K()
        if (notificationsConstraintsInvalid || notificationsConstraints === empty) {
            notificationsConstraints = NotificationsButtonBelowBannerConstraints(alertBannerRef)
            composerImpl.j0(notificationsConstraints)
        }
        composerImpl.q(false)
        val notificationsBoxModifier = androidx.compose.foundation.layout.a.t(
            CoroutineLauncher.zIndex(
                CoroutineAwaiter.thenIf(
                    CoroutineAwaiter.thenIf(
                        modifier,
                        notificationsBelowBanner,
                        ConstrainScope.constrainAs(
                            modifier, notificationsRef, notificationsConstraints as Function1<Any?, Unit>
                        )
                    ),
                    alertBannerState == null,
                    ConstrainScope.constrainAs(
                        WindowInsetsUiExpansionKt.statusBarsPadding(modifier, composerImpl),
                        notificationsRef,
                        NotificationsButtonConstraints
                    )
                ),
                1f
            ),
            buttonPadding
        )
        // Box node for the notifications button
        val notificationsBoxPolicy = androidx.compose.foundation.layout.f.e(topStart, false)
        val notificationsKeyHash = composerImpl.P
        val notificationsLocalMap = composerImpl.m()
        val materializedNotificationsBox = androidx.compose.ui.b.c(composerImpl, notificationsBoxModifier)
        if (!hasApplier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composerImpl, notificationsBoxPolicy, setMeasurePolicy)
        u0.b(composerImpl, notificationsLocalMap, setResolvedLocals)
        if (composerImpl.O || composerImpl.K() != notificationsKeyHash) {
            ComposeUpdater.setCompositeKeyHash(notificationsKeyHash, composerImpl, notificationsKeyHash, setCompositeKeyHash)
        }
        u0.b(composerImpl, materializedNotificationsBox, setModifier)
        // Notification button flags move dirty1 bits 1 to 3 into 0x70, so dirty1 0x2 becomes 0x10.
        MapButtonUi.MapButton(
            R.drawable.icv_notification_center, onNotificationsClick, null, composerImpl, dirty1 shl 3 and 0x70, 4
        )
        composerImpl.Z(-1983878650)
        // The unread badge uses notificationBadge with offsets 10f and 9f, unlike the profile
        // badge's 9f and 9f.
        if (hasUnreadNotifications) {
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(ThemeKt.LocalAppColors) as AppColors
            composerImpl.q(false)
            NotificationSegmentsKt.NotificationBadge(
                colors.notificationBadge,
                androidx.compose.foundation.layout.a.x(boxScope.a(modifier, topEnd), 0f, 10f, 9f, 0f, 9),
                composerImpl, 0, 0
            )
        }
        composerImpl.q(false)
        composerImpl.q(true)

        // The publishing lambda is remembered and rebuilt when the checks on scope or channel are
        // true. It is handed to RememberHelpers.sideEffect at the very end of the body, after
        // every constrainAs call above.
        val sideEffectInvalid = composerImpl.i(scope) or composerImpl.i(channel)
        var applyConstraints = composerImpl.K()
        if (sideEffectInvalid || applyConstraints === empty) {
            // Hands the freshly built constraints to the layout once both slots are filled
            val publishConstraints: () -> Unit = {
                val constraintSet = InlineConstraintSet(scope.container.snapshot())
                if (start.value != null && end.value != null) {
                    // Once both slots hold a set, each later set goes through channel.trySend
                    // without its result being checked; the slots are not touched in this branch.
                    channel.trySend(constraintSet)
                } else {
                    // On the first run both slots are null, so start gets set A and end is set to
                    // that same A; from the next run on, new sets go to the channel. If only one
                    // slot is non-null, both are overwritten with the new set.
                    start.value = constraintSet
                    end.value = start.value
                }
            }
            applyConstraints = publishConstraints
            composerImpl.j0(applyConstraints)
        }
        RememberHelpers.sideEffect(applyConstraints as Function0<Unit>, composerImpl)
    }
}
