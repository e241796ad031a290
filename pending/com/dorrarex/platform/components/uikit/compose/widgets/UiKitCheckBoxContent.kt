package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.ui.state.ToggleableState
import app.core.BitPacking
import app.core.CheckBoxColorSet
import app.core.UiModifier

// Restarts UiKitCheckBox with its original arguments when its scope is recomposed.
internal class UiKitCheckBoxContent(
    private val state: ToggleableState,
    private val onClick: (Boolean) -> Unit,
    private val modifier: UiModifier,
    private val enabled: Boolean,
    private val checkboxColors: CheckBoxColorSet?,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, flags: Int) {
        // Every argument is replayed as captured. Only changed is altered, gaining bit 0 before
        // packing, and defaultFlags passes through untouched.
        UiKitCheckBox(
            state,
            onClick,
            modifier,
            enabled,
            checkboxColors,
            composer,
            BitPacking.packBits(changed or 1),
            defaultFlags
        )
    }

}
