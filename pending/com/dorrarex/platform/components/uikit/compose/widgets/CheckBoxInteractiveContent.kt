/*
 * Holds changed and, when invoked, calls CheckBoxInteractive again with changed, bit 0 set, passed
 * through BitPacking.packBits; flags is ignored.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking

// Restarts CheckBoxInteractive when its scope is recomposed.
internal class CheckBoxInteractiveContent(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        CheckBoxInteractive(composer, BitPacking.packBits(changed or 1))
    }
}
