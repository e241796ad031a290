/*
 * Captures a component, modifier and flags so that Render can be called later as a (Composer, Int)
 * function.
 */
package com.dorrarex.petka.presentation.petka_root.navigation

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2

internal class PetkaRootComponentRenderLambda(
    
    private val component: PetkaRootComponent,
    
    private val modifier: Modifier2,
    
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The flags passed by the caller are ignored; the captured value, with bit 0 set, goes through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignoredChanged: Int): Unit =
        component.Render(modifier, composer, BitPacking.updateChangedFlags(changed or 1))
}
