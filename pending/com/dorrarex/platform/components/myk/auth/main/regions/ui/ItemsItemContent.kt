/*
 * Draws one row of the region list. It casts the item at the given index to Region2, remembers a
 * RegionClickAction around onRegionClicked, and passes both to RegionItem.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.core.Region2

class ItemsItemContent(
    private val items: List<Any>,
    private val onRegionClicked: (Region2) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        i: Int,
    ) {
        var dirty = i
        // When i has no bits under 6, itemScope is compared and adds 4 if changed or 2 if not;
        // likewise, when bits 0x30 are clear, index adds 32 or 16.
        if ((i and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or i
        }
        if ((i and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For i = 0x80 with an unchanged scope and index, dirty becomes 0x80 or 2 or 16 = 146,
        // which survives the 0x93 mask intact and lets the row skip.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // index must lie within items, and an item that is not a Region2 fails this cast.
        val items = items[index] as Region2
        // Remembered click callback, recreated only when onRegionClicked changes
        composer.startReplaceGroup(-1610874700)
        val clickChanged = composer.changedInstance(onRegionClicked)
        var value = composer.rememberedValue()
        if (clickChanged || value === Composer.Empty) {
            value = RegionClickAction(onRegionClicked)
            composer.updateRememberedValue(value)
        }
        val onItemClicked = value as (Region2) -> Unit
        composer.endReplaceGroup()
        RegionItem(
            /* region = */ items,
            /* onItemClicked = */ onItemClicked,
            /* composer = */ composer,
            /* changed = */ 0,
        )
    }
}
