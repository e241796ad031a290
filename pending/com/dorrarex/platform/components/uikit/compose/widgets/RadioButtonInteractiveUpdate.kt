/*
 * Calls radioButtonInteractive again with the given composer and the stored flags, whose lowest
 * bit is set before BitPacking.packBits packs them.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking

internal class RadioButtonInteractiveUpdate(
    private val _changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        radioButtonInteractive(
            p = p1,
            _changed1 = BitPacking.packBits(_changed or 0x1),
        )
    }
}
