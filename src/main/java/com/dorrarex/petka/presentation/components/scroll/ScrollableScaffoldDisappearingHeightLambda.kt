/*
 * Records the disappearing toolbar's height for other readers of disappearingToolbarHeightPx. It
 * subtracts contentHeaderPadding, not the toolbar's own padding.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class ScrollableScaffoldDisappearingHeightLambda(
    private val density: Density,
    private val contentHeaderPadding: PaddingValues,
    private val disappearingToolbarHeightPx: MutableIntState
) : Function1<IntSize, Unit> {

    // Stores the measured height without the vertical header padding, in pixels.
    override fun invoke(size: IntSize) {
        val padding = contentHeaderPadding
        // The padding sum is converted to pixels first and then truncated by toInt. At density 1.5
        // with 5dp top and bottom, 15px is removed, so 120 becomes 105.
        disappearingToolbarHeightPx.intValue =
            size.height - with(density) { padding.calculateTopPadding().plus(padding.calculateBottomPadding()).toPx() }.toInt()
    }
}
