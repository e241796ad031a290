package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Modifier2
import app.core.RadioButtonColors

/**
 * Holds the arguments of one kasperskyRadioButton call so that it can be run again unchanged. p2
 * is ignored.
 */
internal class KasperskyRadioButtonUpdate(
    private val selected: Boolean,
    private val onClick: ((Boolean) -> Unit)?,
    private val modifier: Modifier2?,
    private val enabled: Boolean,
    private val radioButtonColors: RadioButtonColors?,
    private val _changed: Int,
    private val _default: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(p1: d, p2: Int) {
        kasperskyRadioButton(
            selected = selected,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            radioButtonColors = radioButtonColors,
            p = p1,
            _changed1 = BitPacking.packBits(_changed or 0x1),
            _default = _default,
        )
    }
}
