/*
 * Restart callback that calls InnerMykChooseRegionScreen again with the modifier, regions, loading
 * flag, callbacks, content and default flags captured when it was built. A later recomposition
 * therefore redraws from those saved arguments. The incoming i is unused, and the changed flags
 * are rebuilt from the saved value with the lowest bit forced on.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.Region2

internal class RecomposeInnerMykChooseRegionScreen(
    private val modifier: Modifier2,
    private val regions: List<Region2>?,
    private val showLoading: Boolean,
    private val onBackClicked: () -> Unit,
    private val onRegionClicked: (Region2) -> Unit,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        InnerMykChooseRegionScreen(
            modifier = modifier,
            regions = regions,
            showLoading = showLoading,
            onBackClicked = onBackClicked,
            onRegionClicked = onRegionClicked,
            content = content,
            composer = composer,
            changed = BitPacking.updateChangedFlags(changed or 1),
            defaultFlags = defaultFlags,
        )
    }
}
