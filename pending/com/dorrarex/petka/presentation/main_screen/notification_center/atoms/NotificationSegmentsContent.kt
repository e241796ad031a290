/*
 * Captures every argument of one NotificationSegments call so it can be replayed later; invoke
 * ignores the p1 it receives and forwards the stored changed value instead.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.runtime.Composer
import app.core.Color
import app.core.Modifier
import app.core.RecomposeScopeImplKt
import app.core.SegmentSelectState

// Restarts NotificationSegments with the captured arguments.
internal class NotificationSegmentsContent(
    private val state: SegmentSelectState,
    private val items: List<PetKaSegmentItem>,
    private val onItemClick: (PetKaSegmentItem) -> Unit,
    private val modifier: Modifier,
    private val selectedIcon: ((Color, Composer, Int) -> Unit)?,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The lowest bit is forced before updateChangedFlags, so changed 0x6 becomes 0x7; default is
     * forwarded untouched.
     */
    override fun invoke(composer: Composer, p1: Int) =
        NotificationSegments(
            state, items, onItemClick, modifier, selectedIcon, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed or 0x1), default
        )
}
