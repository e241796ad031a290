/*
 * Draws one lazy grid cell. The item at index p2 is read as a pair of booleans and shown as the
 * kit's radio button, which takes selected from the first value and enabled from the second.
 * Clicks go to RadioButtonGridOnClick.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.GridItemScope

internal class RadioButtonGridItemContent(
    private val items: List<*>
) : Function4<GridItemScope, Int, d, Int, Unit> {
    override fun invoke(
        p1: GridItemScope,
        p2: Int,
        p3: d,
        p4: Int
    ) {
        // Adds change flags for the item scope and the index when the caller left them undetermined
        var changed: Int = if ((p4 and 0x6) == 0) {
            (if ((p3 as e).g(p1)) 4 else 2) or p4
        } else {
            p4
        }
        if ((p4 and 0x30) == 0) {
            changed = changed or (if ((p3 as e).e(p2)) 32 else 16)
        }
        // Example: if p4 = 0 and both composer checks are false, changed = 2 or 16 = 0x12, which
        // masks to 0x12, not 0x92, so the button is drawn; only a masked value of 0x92 with
        // composer.y() true leads to composer.S().
        if ((changed and 0x93) != 0x92 || !(p3 as e).y()) {
            val item: Any? = this.items.get(p2)
            val item2: Pair<*, *> = item as Pair<*, *>
            kasperskyRadioButton(
                selected = item2.first as Boolean,
                onClick = RadioButtonGridOnClick,
                modifier = null,
                enabled = item2.second as Boolean,
                radioButtonColors = null,
                p = p3,
                _changed1 = 48,
                _default = 0x14
            )
        } else {
            (p3 as e).S()
        }
    }
}
