/*
 * Reruns switchInteractiveWithLoading with the stored flags, with the lowest bit forced on and
 * passed through BitPacking.packBits; the second argument is not read.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class SwitchInteractiveWithLoadingComposable(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, unusedChanged: Int) {
        switchInteractiveWithLoading(composer, BitPacking.packBits(changed or 1))
    }
}
