/*
 * Restart callback that redraws RegionItem with the captured region and click handler. It ignores
 * i and passes updateChangedFlags of the saved changed value, with the lowest bit set.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Region2

internal class RegionItemRecompose(
    private val region: Region2,
    private val onItemClicked: (Region2) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) = RegionItem(
        region = region,
        onItemClicked = onItemClicked,
        composer = composer,
        changed = BitPacking.updateChangedFlags(changed or 1),
    )
}
