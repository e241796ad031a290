/*
 * Restart callback that reruns ViewPublicProfileRootContent with the captured modifier, slot,
 * sheet state and dismiss request; the incoming changed value is ignored.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.ChildSlot
import app.core.UiModifier
import com.dorrarex.petka.presentation.components.bottom_sheet.PetKaBottomSheetState

internal class ViewPublicProfileRootContentUpdate(
    private val onDismissRequest: () -> Unit,
    private val childSlot: ChildSlot,
    private val sheetState: PetKaBottomSheetState,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val defaultBits: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, changed: Int) {
        // Stored flags get bit 0 before packing, so 582 becomes 583; defaultBits is passed through
        // unchanged.
        ViewPublicProfileRootContent(
            modifier = modifier,
            childSlot = childSlot,
            sheetState = sheetState,
            onDismissRequest = onDismissRequest,
            changed = BitPacking.packBits(this.changed or 1),
            defaultBits = defaultBits,
            composer = composer
        )
    }
}
