/*
 * Restart callback that calls MykChooseRegionScreen again with the component, modifier and default
 * flags it was built with; the incoming i is ignored.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.MykChooseRegionComponent

internal class ComponentRecompose(
    private val component: MykChooseRegionComponent,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed or 1 sets the lowest bit before updateChangedFlags runs, so a saved changed of 0
     * goes in as 1.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) = MykChooseRegionScreen(
        component = component,
        modifier = modifier,
        composer = composer,
        changed = BitPacking.updateChangedFlags(changed or 1),
        defaultFlags = defaultFlags,
    )
}
