package com.dorrarex.petka.presentation.shared.permissions

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

/**
 * Re-invokes the screen's `Render(modifier, composer, flags)` with the captured modifier and changed flags.
 */
private class RenderWithChangedFlags(
    private val screen: PermissionsComponentScreen,
    private val modifier: Modifier2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; the captured value is used with its lowest bit
        // forced on, so 6 becomes 7 before packBits.
        screen.Render(modifier, composer, BitPacking.packBits(this.changed or 1))
    }
}
