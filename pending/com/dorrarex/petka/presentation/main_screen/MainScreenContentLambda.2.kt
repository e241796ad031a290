/*
 * Stores every argument of a MainScreenContent call so the call can be repeated later with a new
 * Composer. When invoked, it passes the stored values through unchanged, except for the two change
 * masks, which it packs first.
 */
package com.dorrarex.petka.presentation.main_screen

import android.net.Uri
import androidx.compose.runtime.Composer
import app.core.AlertBannerState
import app.core.BitPacking
import app.core.ChildSlot
import app.core.MapData
import app.core.Modifier2

/**
 * The fields follow MainScreenContent's parameter order by position, so reordering either side
 * silently swaps same-typed callbacks such as onForceUpdateUserGeo, onOwnerProfileClick and
 * onNotificationsClick.
 */
internal class MainScreenContentLambda(
    private val quickActionsWidget: (Modifier2, Composer, Int) -> Unit,
    private val alertBannerState: AlertBannerState,
    private val onAlertBannerClick: (AlertBannerState) -> Unit,
    private val mapData: MapData,
    private val tagImageUri: Uri,
    private val onCameraAnimationCompleted: (Long) -> Unit,
    private val onForceUpdateUserGeo: () -> Unit,
    private val bottomChildSlot: ChildSlot,
    private val onOwnerProfileClick: () -> Unit,
    private val hasUserSeenOwnerContactInfoScreen: Boolean,
    private val onNotificationsClick: () -> Unit,
    private val hasUnreadNotifications: Boolean,
    private val modifier: Modifier2,
    private val changed: Int,
    private val changedSecond: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored. Before packing, changed has its lowest bit forced on, so
     * 0b0100 becomes 0b0101, while changedSecond is packed as stored and defaultFlags passes
     * untouched.
     */
    override fun invoke(composer: Composer, flags: Int) {
        MainScreenContent(
            quickActionsWidget,
            alertBannerState,
            onAlertBannerClick,
            mapData,
            tagImageUri,
            onCameraAnimationCompleted,
            onForceUpdateUserGeo,
            bottomChildSlot,
            onOwnerProfileClick,
            hasUserSeenOwnerContactInfoScreen,
            onNotificationsClick,
            hasUnreadNotifications,
            modifier,
            composer,
            BitPacking.packBits(changed or 0b0001),
            BitPacking.packBits(changedSecond),
            defaultFlags
        )
    }
}
