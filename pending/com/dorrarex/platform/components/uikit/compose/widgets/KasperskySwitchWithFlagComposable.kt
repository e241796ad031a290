package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class KasperskySwitchWithFlagComposable(private val isChecked: Boolean, private val onSwitchToggled: (Boolean) -> Unit, private val modifier: Modifier2, private val enabled: Boolean, private val changed: Int, private val defaultValue: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unusedChanged: Int) {
        // The second argument is ignored; the captured changed flags, with their lowest bit set,
        // are packed and passed on.
        kasperskySwitchWithFlag(isChecked, onSwitchToggled, modifier, enabled, composer, BitPacking.packBits(changed or 1), defaultValue)
    }
}
