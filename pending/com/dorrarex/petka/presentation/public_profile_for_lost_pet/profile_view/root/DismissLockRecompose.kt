/*
 * Reruns prohibitBottomSheetDismissingOnCurrentScreen with the stored flags, with bit 0 forced on
 * and then packed by BitPacking.packBits; the incoming changed value is ignored.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.d
import app.core.BitPacking

internal class DismissLockRecompose(
    private val changed: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, changed: Int) = prohibitBottomSheetDismissingOnCurrentScreen(
        composer,
        BitPacking.packBits(this.changed or 1)
    )
}
