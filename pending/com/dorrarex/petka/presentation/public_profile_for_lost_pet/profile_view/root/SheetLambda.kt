/*
 * Bottom-sheet body for the root profile. It reads the dismiss-lock counter to decide whether the
 * sheet can be dragged and which handle shows, and keeps one remembered dismiss callback per
 * onDismissRequest. All of this goes to PetKaBottomSheetContent, with SheetContentLambda drawing
 * the child slot inside.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.p0
import app.core.ChildSlot
import app.core.ComposableUtils
import app.core.IntStateHolder
import app.core.ModifierCompanion
import app.core.SheetBehavior
import app.core.UiModifier
import com.dorrarex.petka.presentation.components.bottom_sheet.HandleTypes
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetContent
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState

internal class SheetLambda(
    private val dismissible: IntStateHolder,
    private val onDismissRequest: () -> Unit,
    private val sheetState: PetKaBottomSheetState,
    private val childSlot: ChildSlot,
    private val modifier: UiModifier
) : (d, Int) -> Unit {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            val contentPadding = androidx.compose.foundation.layout.a.x(ModifierCompanion, 0.0f, 72f, 0.0f, 0.0f, 13)

            // A counter of zero means no screen holds a lock. For example, a count of 2 gives
            // false, so SheetBehavior gets (false, false) and the handle below is Hidden.
            val isDraggable = (dismissible as p0).j() == 0

            val sheetValue = SheetBehavior(isDraggable, isDraggable)

            // Uses the same zero test as isDraggable: Static at 0, Hidden for any higher count.
            val handleType = if ((dismissible as p0).j() == 0) {
                HandleTypes.Static
            } else {
                HandleTypes.Hidden
            }

            // Reuses the remembered dismiss callback unless the request callback changed
            val composerImpl = composer as e
            composerImpl.Z(-917237675)
            val callbackChanged = composerImpl.i(onDismissRequest)
            var remembered = composerImpl.K()
            // A new DismissRequestAction is built and stored with j0 when i(onDismissRequest) is
            // true or K() returns d.a.a; in every other case the stored object is reused.
            if (callbackChanged || remembered === d.a.a) {
                remembered = DismissRequestAction(onDismissRequest)
                composerImpl.j0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = remembered as () -> Unit
            composerImpl.q(false)

            // Content comes from SheetContentLambda wrapped by rememberComposableLambda with key
            // -2044886524, so it draws the child slot with this modifier.
            PetKaBottomSheetContent(
                onDismiss,
                contentPadding,
                sheetState,
                0L,
                0L,
                0.0f,
                handleType,
                0.0f,
                sheetValue,
                null,
                ComposableUtils.rememberComposableLambda(
                    composerImpl,
                    -2044886524,
                    true,
                    SheetContentLambda(childSlot, modifier)
                ),
                composerImpl,
                560,
                6,
                696
            )
        } else {
            (composer as e).S()
        }
    }
}
