/*
 * Captures the view, modifier and change flags of one Render call and replays that call with the
 * composer passed to invoke. Before packing, bit 0 of the flags is forced on, and the Int argument
 * is ignored.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.BitPacking
import app.core.Modifier2

// Re-invokes Render with the captured arguments when the scope recomposes
private class PetsQuickActionsRootComponentRender7(

    private val view: PetsQuickActionsRootComponent,
    private val modifier: Modifier2,
    private val changed: Int

) : Function2<androidx.compose.runtime.d, Int, Unit> {

    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        view.Render(modifier = modifier, composer = p1, changed = BitPacking.packBits(changed or 1))
    }

}
