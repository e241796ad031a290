/*
 * Composes a map screen inside a constraint layout scope: an optional alert banner, the pet map,
 * an optional quick actions widget, an optional bottom child screen and geo, zoom and back
 * buttons. One padding state decides how PetMap is inset. The banner branch hands that state to
 * AlertBannerPaddingUpdate, and the other branch rewrites it directly. Callbacks and constraint
 * lambdas are cached and rebuilt only when their inputs change. Five references from the scope
 * link each button to the element it is placed against. Each pass ends by scheduling a side effect
 * that publishes a snapshot of the scope state into start and end, or into the channel.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import android.net.Uri
import androidx.compose.foundation.layout.a0
import androidx.compose.runtime.r0
import androidx.compose.runtime.u0
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.CompositionSource
import app.core.AlertBannerState
import app.core.Alignments
import app.core.Applier
import app.core.ChildSlot
import app.core.ChildSlotState
import app.core.ComposableScreen
import app.core.ComposeUpdater
import app.core.CompositionSourceHolder
import app.core.ConditionalModifiers
import app.core.ConstraintScope
import app.core.CursorUtil
import app.core.Density
import app.core.LayoutUtils
import app.core.MapData
import app.core.ModifierCompanion
import app.core.ModifierExtensions
import app.core.MutableState
import app.core.PaddingValues
import app.core.Paddings
import app.core.PermissionStateUpdate
import app.core.PermissionsResolved
import app.core.PointerInputHelper
import app.core.PublicProfilePetData
import app.core.RememberHelpers
import app.core.ScopeSnapshot
import app.core.ScreenIntents
import app.core.ServicesAvailability
import app.core.WindowCache
import com.dorrarex.petka.R
import com.dorrarex.petka.domain.EverythingGranted
import com.dorrarex.petka.domain.NoBluetoothOrLocationPermissions
import com.dorrarex.petka.domain.NoLocationAccuracy
import com.dorrarex.petka.domain.NoOtherPermissions
import com.dorrarex.petka.domain.NoPermissionsAndServices
import com.dorrarex.petka.presentation.components.InsetsModifiersKt
import com.dorrarex.petka.presentation.components.map.MapButtonUi
import com.dorrarex.petka.presentation.main_screen.map.PetMapKt
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerContentKt
import com.dorrarex.petka.presentation.main_screen.permissions.alert_banners.AlertBannerSource
import com.dorrarex.petka.presentation.shared.services_launcher.ServiceLauncherUiKt
import com.dorrarex.platform.components.location.map.base.compose.RememberCameraPositionStateKt

/**
 * start and end stay null until the first scheduled snapshot runs. dirty is only used as a source
 * of flag bits for AlertBanner and PetMap. The Function1 and Function0 parameters are wrapped into
 * cached callbacks rather than called directly, except quickActionsWidgetFactory, which is invoked
 * on every pass that has pet data.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: CompositionSourceHolder,
    private val scope: ConstraintScope,
    private val channel: ScreenIntents,
    private val start: MutableState<ScopeSnapshot?>,
    private val end: MutableState<ScopeSnapshot?>,
    private val density: Density,
    private val alertBannerState: AlertBannerState?,
    private val layoutDirection: LayoutDirection,
    private val dirty: Int,
    private val mapData: MapData?,
    private val publicProfilePetData: PublicProfilePetData?,
    private val onCameraAnimationCompleted: Function1<*, *>,
    private val quickActionsWidgetFactory: Function1<*, *>,
    private val bottomChildSlot: ChildSlot<*, *>,
    private val onForceUpdateUserGeo: Function0<*>,
    private val onBackButtonClick: Function0<*>,
    private val onAlertBannerClick: Function1<*, *>
) : (androidx.compose.runtime.d, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        // The check only looks at the two lowest bits of changed: changed = 6 gives 6 and 3 = 2
        // and proceeds to the check, while changed = 7 gives 3 and always runs the body. When
        // skippingComposer.y() is true, S() is called and the method returns before any padding,
        // layout or snapshot work below.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }

        contentTracker.value = Unit
        // Only an Unknown source is replaced with Content, so a source already set elsewhere is
        // kept.
        if (compositionSource.source == CompositionSource.Unknown) {
            compositionSource.source = CompositionSource.Content
        }
        // The reset comes before createRefs. The same five references are then taken in a fixed
        // order on every pass, and each later constraint lambda is keyed on one of them.
        scope.reset()
        val cameraPositionState = RememberCameraPositionStateKt.rememberCameraPositionState(composer)
        val insetsHolders = WindowCache.holders
        val navBarsInsets = a0.c(composer).f.e().b
        val composerImpl = composer as androidx.compose.runtime.e
        // The padding state is built only when the read value is emptySlot, so later passes keep
        // and mutate the same state. Start and end come from the default style resolved for
        // layoutDirection, and bottom is the default bottom. Top is navBarsInsets converted by
        // density plus the default top. For example, insets of 24 dp and a default top of 16 dp
        // give a top of 40 dp.
        var paddingsState = composerImpl.K()
        val emptySlot = androidx.compose.runtime.d.a.a
        if (paddingsState === emptySlot) {
            val defaultPadding = PublicProfileForLostPetMainLayout.defaultOverlayStyle
            val startPadding = androidx.compose.foundation.layout.a.k(defaultPadding, layoutDirection)
            val endPadding = androidx.compose.foundation.layout.a.j(defaultPadding, layoutDirection)
            val topPadding = density.toDp(navBarsInsets) + defaultPadding.top
            paddingsState = r0.g(PaddingValues(startPadding, topPadding, endPadding, defaultPadding.bottom))
            composerImpl.j0(paddingsState)
        }
        val scrollingWidgetPadding = paddingsState as MutableState<Paddings>
        val refs = scope.createRefs()
        val quickActionsRef = (refs.scope as ConstraintScope).createRef()
        val geoButtonRef = (refs.scope as ConstraintScope).createRef()
        val zoomButtonsRef = (refs.scope as ConstraintScope).createRef()
        val backButtonRef = (refs.scope as ConstraintScope).createRef()
        val alertBannerRef = (refs.scope as ConstraintScope).createRef()
        composerImpl.Z(-1951500429)
        val emptyModifier = ModifierCompanion.INSTANCE
        // With a banner, this branch sets up a padding updater and the banner itself. Without one,
        // the else branch rewrites the paddings in place on every pass.
        if (alertBannerState != null) {
            composerImpl.Z(1919222291)
            // A new AlertBannerPaddingUpdate over the same padding state is built when any of the
            // four inputs differs, or when nothing is cached yet. Otherwise the earlier instance
            // is reused, so the positioning callback keeps its identity across passes.
            val paddingChanged = composerImpl.g(scrollingWidgetPadding) or composerImpl.g(layoutDirection) or
                composerImpl.g(density) or composerImpl.e(navBarsInsets)
            var paddingUpdate = composerImpl.K()
            if (paddingChanged || paddingUpdate === emptySlot) {
                paddingUpdate = AlertBannerPaddingUpdate(layoutDirection, density, scrollingWidgetPadding, navBarsInsets)
                composerImpl.j0(paddingUpdate)
            }
            val onBannerPositioned = paddingUpdate as Function1<Any?, Unit>
            composerImpl.q(false)
            // The banner's position shifts the map paddings
            val bannerModifier = ConstraintScope.constrainAs(
                ModifierExtensions.zIndex(androidx.compose.ui.layout.d.p(emptyModifier, onBannerPositioned), 1.0f),
                alertBannerRef,
                AlertBannerBoundsListener
            )
            composerImpl.Z(-1951499459)
            // The five listed permission states share one handler that carries both
            // onAlertBannerClick and the banner state. ServicesAvailability instead gets a
            // callback from serviceLauncher, built from its bluetoothEnabled and locationEnabled
            // flags, with EmptyAlertBannerCallback passed in. PermissionsResolved maps to the
            // fixed AlertBannerNoPermissionsCallback.
            val bannerCallback: Function0<*> = when (alertBannerState) {
                is PermissionStateUpdate -> {
                    when (val permissionState = alertBannerState.permissionState) {
                        EverythingGranted, NoBluetoothOrLocationPermissions, NoLocationAccuracy, NoOtherPermissions, NoPermissionsAndServices -> AlertBannerClickHandler(
                            onAlertBannerClick,
                            alertBannerState
                        )

                        is ServicesAvailability -> ServiceLauncherUiKt.serviceLauncher(
                            permissionState.bluetoothEnabled,
                            permissionState.locationEnabled,
                            EmptyAlertBannerCallback,
                            true,
                            composerImpl,
                            0
                        )
                    }
                }

                PermissionsResolved -> {
                    AlertBannerNoPermissionsCallback
                }
            }
            composerImpl.q(false)
            val source = AlertBannerSource.PUBLIC_PROFILE
            // The shr, and and or infix calls have equal precedence and run left to right, so the
            // flags are ((dirty shr 21) and 14) or 3072. For dirty = 0 that gives 3072.
            AlertBannerContentKt.AlertBanner(
                alertBannerState,
                bannerCallback,
                bannerModifier,
                source,
                composerImpl,
                dirty shr 0b10101 and 0b1110 or 0b110000000000,
                0
            )
        } else {
            // Start and end are re-resolved from the current paddings and the bottom is kept. The
            // top is always reset to the converted insets plus the default top, replacing whatever
            // top the state held before, including one written while a banner was shown.
            val defaultPadding = PublicProfileForLostPetMainLayout.defaultOverlayStyle
            val startPadding = androidx.compose.foundation.layout.a.k(scrollingWidgetPadding.value, layoutDirection)
            val endPadding = androidx.compose.foundation.layout.a.j(scrollingWidgetPadding.value, layoutDirection)
            val defaultTop = PublicProfileForLostPetMainLayout.defaultOverlayStyle.top
            val topPadding = density.toDp(navBarsInsets) + defaultTop
            val bottomPadding = scrollingWidgetPadding.value.bottom()
            scrollingWidgetPadding.value = PaddingValues(startPadding, topPadding, endPadding, bottomPadding)
        }
        composerImpl.q(false)
        // avatarUri is null when any link in the chain is null, including publicProfilePetData
        // itself, and the map then gets no avatar.
        val avatarUri: Uri? = publicProfilePetData?.lostPetData?.petData?.avatar?.toUri()
        composerImpl.Z(1919224984)
        // A new CameraAnimationCompletedCallback is built only when cameraCallbackChanged is true
        // or nothing is cached yet. Otherwise PetMap receives the same callback instance as
        // before.
        val cameraCallbackChanged = composerImpl.i(onCameraAnimationCompleted)
        var cameraCallback = composerImpl.K()
        if (cameraCallbackChanged || cameraCallback === emptySlot) {
            cameraCallback = CameraAnimationCompletedCallback(onCameraAnimationCompleted)
            composerImpl.j0(cameraCallback)
        }
        val onCameraAnimation = cameraCallback as Function1<Any?, Unit>
        composerImpl.q(false)
        val defaultPadding = PublicProfileForLostPetMainLayout.defaultOverlayStyle
        // PetMap gets the padding value read at this moment, after the banner or non-banner branch
        // has run. Its flags are ((dirty shr 12) and 0b1110000) or 0b1000000000, so dirty = 0
        // gives 512.
        PetMapKt.PetMap(
            cameraPositionState,
            mapData,
            avatarUri,
            onCameraAnimation,
            scrollingWidgetPadding.value,
            composerImpl,
            dirty shr 0b1100 and 0b01110000 or 0b0000001000000000,
            0
        )
        composerImpl.Z(-1951497498)
        // The factory is called on every pass that has pet data, not cached, and its result must
        // be a ComposableScreen or the cast throws. Without data no widget is emitted, but
        // quickActionsRef is still handed to GeoButtonConstraint.
        if (publicProfilePetData != null) {
            ((quickActionsWidgetFactory as Function1<PublicProfilePetData, Any?>).invoke(publicProfilePetData) as ComposableScreen)
                .render(
                    InsetsModifiersKt.navigationBarPadding(
                        ConstraintScope.constrainAs(emptyModifier, quickActionsRef, QuickActionsConstraint),
                        composerImpl
                    ),
                    composerImpl,
                    0b1000000
                )
        }
        composerImpl.q(false)
        // A null child leaves bottomScreen null and skips the block below. A non-null instance
        // that is not a ComposableScreen makes the cast throw.
        val slotChild = (CursorUtil.collectAsState(bottomChildSlot, composerImpl, 0b1000).value as ChildSlotState).child
        val bottomScreen = if (slotChild != null) slotChild.instance as ComposableScreen else null
        composerImpl.Z(-1951497026)
        val applier = composerImpl.a_3
        // The bottom screen sits in a top-start box with a z-index of 2.0, higher than the 1.0
        // given to the banner and buttons. Its pointer input is keyed on Unit and uses
        // BottomChildSlotEffect.
        if (bottomScreen != null) {
            val pointerModifier = PointerInputHelper.pointerInput(
                ModifierExtensions.zIndex(emptyModifier, 2.0f),
                Unit,
                BottomChildSlotEffect(null)
            )
            val boxMeasurePolicy = androidx.compose.foundation.layout.f.e(Alignments.TOP_START, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = androidx.compose.ui.b.c(composerImpl, pointerModifier)
            val factory = androidx.compose.ui.node.d.b
            if (applier !is Applier) {
                androidx.compose.runtime.c.b()
            }
            // The node gets its measure policy, local map, key hash and modifier in this order,
            // and only then does the child screen render into it. The zoom column below repeats
            // the same sequence.
            composerImpl.c0()
            if (composerImpl.O) composerImpl.l(factory) else composerImpl.m0()
            u0.b(composerImpl, boxMeasurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composerImpl, localMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            u0.b(composerImpl, materializedModifier, androidx.compose.ui.node.d.d)
            bottomScreen.render(emptyModifier, composerImpl, 0b1000110)
            composerImpl.q(true)
        }
        composerImpl.q(false)
        val geoZoomIcon = R.drawable.ic_geo_zoom
        composerImpl.Z(1919225847)
        // ForceUpdateUserGeoCallback is rebuilt only when changed6 is true or nothing is cached
        // yet, so the geo button keeps a stable callback otherwise.
        val changed6 = composerImpl.i(onForceUpdateUserGeo)
        var value5 = composerImpl.K()
        if (changed6 || value5 === emptySlot) {
            value5 = ForceUpdateUserGeoCallback(onForceUpdateUserGeo)
            composerImpl.j0(value5)
        }
        val forceUpdateUserGeoCallback = value5 as Function0<Unit>
        composerImpl.q(false)
        val weightModifier = ModifierExtensions.zIndex(emptyModifier, 1.0f)
        composerImpl.Z(1919226009)
        // GeoButtonConstraint takes quickActionsRef and is rebuilt whenever that reference
        // changes. ZoomButtonsConstraint below takes geoButtonRef in the same way, which chains
        // the zoom column to the geo button.
        val changed7 = composerImpl.g(quickActionsRef)
        var value6 = composerImpl.K()
        if (changed7 || value6 === emptySlot) {
            value6 = GeoButtonConstraint(quickActionsRef)
            composerImpl.j0(value6)
        }
        val geoButtonConstraint = value6 as Function1<Any?, Unit>
        composerImpl.q(false)
        val geoButtonModifier = ConstraintScope.constrainAs(weightModifier, geoButtonRef, geoButtonConstraint)
        val buttonPadding = 16f
        val noPadding = 0f
        // The geo button passes buttonPadding (16f) in three slots and noPadding (0f) in the
        // second slot.
        MapButtonUi.MapButton(
            geoZoomIcon,
            forceUpdateUserGeoCallback,
            androidx.compose.foundation.layout.a.w(geoButtonModifier, buttonPadding, noPadding, buttonPadding, buttonPadding),
            composerImpl,
            0,
            0
        )
        // The zoom column uses 12f spacing between its two buttons and start alignment. Its
        // modifier passes 16f, 0f and 16f like the geo button, but 64f in the last slot.
        val zoomSpacing = androidx.compose.foundation.layout.c.g(12f)
        val zoomColumnBase = ModifierExtensions.zIndex(emptyModifier, 1.0f)
        composerImpl.Z(1919226423)
        val changed8 = composerImpl.g(geoButtonRef)
        var value7 = composerImpl.K()
        if (changed8 || value7 === emptySlot) {
            value7 = ZoomButtonsConstraint(geoButtonRef)
            composerImpl.j0(value7)
        }
        val zoomButtonsConstraint = value7 as Function1<Any?, Unit>
        composerImpl.q(false)
        val zoomColumnModifier = androidx.compose.foundation.layout.a.w(
            ConstraintScope.constrainAs(zoomColumnBase, zoomButtonsRef, zoomButtonsConstraint),
            buttonPadding,
            noPadding,
            buttonPadding,
            64f
        )
        val columnMeasurePolicy = LayoutUtils.columnMeasurePolicy(zoomSpacing, Alignments.START, composerImpl, 0b110)
        val compositeKeyHash2 = composerImpl.P
        val localMap2 = composerImpl.m()
        val materializedModifier2 = androidx.compose.ui.b.c(composerImpl, zoomColumnModifier)
        val factory2 = androidx.compose.ui.node.d.b
        if (applier !is Applier) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        if (composerImpl.O) composerImpl.l(factory2) else composerImpl.m0()
        u0.b(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composerImpl, localMap2, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash2 = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash2) {
            ComposeUpdater.setCompositeKeyHash(compositeKeyHash2, composerImpl, compositeKeyHash2, setCompositeKeyHash2)
        }
        u0.b(composerImpl, materializedModifier2, androidx.compose.ui.node.d.d)
        val iconResId = R.drawable.ic_map_zoom_plus
        composerImpl.Z(1919226746)
        // Both zoom callbacks are keyed on cameraPositionState, so a new camera state rebuilds
        // ZoomInClick and ZoomOutClick together.
        val changed4 = composerImpl.g(cameraPositionState)
        var value13 = composerImpl.K()
        if (changed4 || value13 === emptySlot) {
            value13 = ZoomInClick(cameraPositionState)
            composerImpl.j0(value13)
        }
        val zoomInClick = value13 as Function0<Unit>
        composerImpl.q(false)
        MapButtonUi.MapButton(iconResId, zoomInClick, null, composerImpl, 0, 4)
        val zoomOutIcon = R.drawable.ic_map_zoom_minus
        composerImpl.Z(1919227106)
        val newState = composerImpl.g(cameraPositionState)
        var cameraZoomOut = composerImpl.K()
        if (newState || cameraZoomOut === emptySlot) {
            cameraZoomOut = ZoomOutClick(cameraPositionState)
            composerImpl.j0(cameraZoomOut)
        }
        val zoomOutClick = cameraZoomOut as Function0<Unit>
        composerImpl.q(false)
        MapButtonUi.MapButton(zoomOutIcon, zoomOutClick, null, composerImpl, 0, 4)
        composerImpl.q(true)
        val backIcon = R.drawable.icv_arrow_back
        composerImpl.Z(1919227461)
        // BackButtonClickCallback is rebuilt only when changed5 is true or nothing is cached yet.
        val changed5 = composerImpl.i(onBackButtonClick)
        var value14 = composerImpl.K()
        if (changed5 || value14 === emptySlot) {
            value14 = BackButtonClickCallback(onBackButtonClick)
            composerImpl.j0(value14)
        }
        val backButtonClickCallback = value14 as Function0<Unit>
        composerImpl.q(false)
        // hasAlertBanner and the later alertBannerState == null test are opposites, so exactly one
        // of the two conditions is true. Both constrained modifiers, including the status bar
        // padding call, are still built on every pass, because Kotlin evaluates arguments before
        // the call.
        val hasAlertBanner = alertBannerState != null
        composerImpl.Z(1919227677)
        // AlertBannerConstraint is built and cached even when no banner is shown. It is only
        // applied through the condition that requires a banner.
        val changed9 = composerImpl.g(alertBannerRef)
        var value15 = composerImpl.K()
        if (changed9 || value15 === emptySlot) {
            value15 = AlertBannerConstraint(alertBannerRef)
            composerImpl.j0(value15)
        }
        val belowBannerConstraint = value15 as Function1<Any?, Unit>
        composerImpl.q(false)
        // Below the banner when it is shown, otherwise under the status bar
        MapButtonUi.MapButton(
            backIcon,
            backButtonClickCallback,
            androidx.compose.foundation.layout.a.t(
                ModifierExtensions.zIndex(
                    ConditionalModifiers.whenModifier(
                        ConditionalModifiers.whenModifier(
                            emptyModifier,
                            hasAlertBanner,
                            ConstraintScope.constrainAs(emptyModifier, backButtonRef, belowBannerConstraint)
                        ),
                        alertBannerState == null,
                        InsetsModifiersKt.statusBarPadding(
                            ConstraintScope.constrainAs(emptyModifier, backButtonRef, InfoBannerPadding),
                            composerImpl
                        )
                    ),
                    1.0f
                ),
                buttonPadding
            ),
            composerImpl,
            0,
            0
        )
        // The publishing lambda is rebuilt when scope or channel changes. Because it reads
        // scope.state only when it runs, each run publishes the state as of that moment, not as of
        // when the lambda was built.
        val changedScope = composerImpl.i(scope) or composerImpl.i(channel)
        var sideEffect = composerImpl.K()
        if (changedScope || sideEffect === emptySlot) {
            // The first snapshot fills start and end, later ones go to the channel
            val publishSnapshot: () -> Unit = {
                val snapshot = ScopeSnapshot(scope.state.snapshot())
                if (start.value != null && end.value != null) {
                    channel.send(snapshot)
                } else {
                    // If either start or end is null, both are overwritten, and end then holds the
                    // same snapshot object as start. For example, a first run with snapshot S1
                    // leaves start = end = S1, and a later run with both set sends S2 to the
                    // channel.
                    start.value = snapshot
                    end.value = start.value
                }
            }
            sideEffect = publishSnapshot
            composerImpl.j0(sideEffect)
        }
        // Scheduling happens on every pass that is not skipped, so each non-skipped pass publishes
        // one more snapshot.
        RememberHelpers.scheduleSideEffect(sideEffect as Function0<Unit>, composerImpl)
    }
}
