/*
 * Performs the same replay for the preview component. For example, captured changed 6 becomes 6 or
 * 1 = 7 before BitPacking.packBits, and p2 goes unused.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions

import app.core.BitPacking
import app.core.Modifier2

// Re-invokes Render with the captured arguments when the scope recomposes
private class PetsQuickActionsRootPreviewComponentRender7(

    private val view: PetsQuickActionsRootPreviewComponent,
    private val modifier: Modifier2,
    private val changed: Int

) : Function2<androidx.compose.runtime.d, Int, Unit> {

    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        view.Render(modifier = modifier, composer = p1, changed = BitPacking.packBits(changed or 1))
    }

}
