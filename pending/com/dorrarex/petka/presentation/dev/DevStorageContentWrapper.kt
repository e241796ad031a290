/*
 * Calls DevStorageContent again with the stored view model, modifier and default flags, passing
 * the given composer and the packed changedBits with its lowest bit set, while the incoming Int is
 * not passed on.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.DevViewModel
import app.core.Modifier2

class DevStorageContentWrapper(
    private val viewModel: DevViewModel,
    private val modifier: Modifier2,
    private val changedBits: Int,
    private val defaultFlags: Int
) : (d?, Int) -> Unit {
    override fun invoke(p1: d?, p2: Int) {
        DevStorageContent(
            viewModel,
            modifier,
            p1,
            BitPacking.packBits(changedBits or 1),
            defaultFlags
        )
    }
}
