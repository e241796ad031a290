/*
 * Draws one grid cell: ORs scope and index bits into changed, may skip, else shows a UiKitCheckBox
 * for the pair at index.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.ui.state.ToggleableState
import app.core.GridItemScope
import app.core.ModifierCompanion

// Draws one check box of the grid from its (state, enabled) pair.
class GridItemsContent(
    private val items: List<Any?>,
) : Function4<GridItemScope, Int, d, Int, Unit> {
    override fun invoke(scope: GridItemScope, index: Int, composer: d, changed: Int) {
        // When both mask-6 bits are clear, 4 is added if g(scope) is true, else 2.
        val dirty = if (changed and 6 == 0) {
            changed or (if ((composer as e).g(scope)) 4 else 2)
        } else {
            changed
        }
        // Same for index in mask 0x30: 32 or 16.
        val dirtyWithIndex = if (changed and 0x30 == 0) {
            dirty or (if ((composer as e).e(index)) 32 else 16)
        } else {
            dirty
        }
        // Nothing changed: skip when the composer allows it.
        if (dirtyWithIndex and 147 == 146) {
            // Mask 147 is 1 + 2 + 16 + 128, so a skip needs bits 2, 16 and 128 set and bit 1
            // clear; 18 alone gives 18, not 146.
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val items = items
        val pair = items[index] as Pair<*, *>
        val first = pair.first as ToggleableState
        val enabled = pair.second as Boolean
        // Clicks go to CheckBoxesGridLayoutNoOp, so they change nothing.
        UiKitCheckBox(
            first,
            CheckBoxesGridLayoutNoOp,
            androidx.compose.foundation.layout.a.t(ModifierCompanion.INSTANCE, 8),
            enabled,
            null,
            composer,
            432,
            16
        )
    }
}
