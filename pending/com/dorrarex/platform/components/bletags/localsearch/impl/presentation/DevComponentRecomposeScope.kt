/*
 * Recompose callback that re-renders an HncDevComponent with the modifier and changed flags it
 * captured.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class DevComponentRecomposeScope(private val component: HncDevComponent, private val modifier: Modifier2,
private val changed: Int): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit is set on the captured flags before updating, and the force argument is
        // ignored.
        component.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
    }
}
