/*
 * Draws one cell of the switch grid. Unless recomposition can skip it, the cell shows a switch
 * whose state is the item's second value and whose enabled flag is its first.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.SwitchState
import app.core.xo4

internal class GridItemContent(private val items: List<Pair<Boolean, SwitchState>>) : (xo4, Int, Composer, Int) -> Unit {

    override fun invoke(gridScope: xo4, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            // When the caller leaves a slot's bits empty, the code asks the composer and sets 4 or
            // 32 if the value changed, and 2 or 16 if not.
            dirty = (if (composer.changed(gridScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the item when neither the scope nor the index has changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        kasperskySwitch(item.second, NoOpSwitchStateHandler, null, item.first, composer, 48, 4)
    }

}
