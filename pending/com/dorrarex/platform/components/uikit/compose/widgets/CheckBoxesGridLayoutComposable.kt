/*
 * On each invoke, reruns CheckBoxesGridLayout with changed, bit 0 set, passed through
 * BitPacking.packBits; the flags argument is unused.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking

// Restarts CheckBoxesGridLayout when its scope is recomposed.
internal class CheckBoxesGridLayoutComposable(
    private val changed: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        CheckBoxesGridLayout(composer, BitPacking.packBits(changed or 1))
    }
}
