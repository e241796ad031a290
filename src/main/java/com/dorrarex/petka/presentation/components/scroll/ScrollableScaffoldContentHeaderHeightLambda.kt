/*
 * A size-change callback. It converts the header's top and bottom padding from dp to pixels with
 * density and stores the remaining height in the shared state.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class ScrollableScaffoldContentHeaderHeightLambda(
    private val density: Density,
    private val contentHeaderPadding: PaddingValues,
    private val contentHeaderHeightPx: MutableIntState
) : Function1<IntSize, Unit> {

    // Stores the measured height without the vertical header padding, in pixels.
    override fun invoke(size: IntSize) {
        val padding = contentHeaderPadding
        // At density 2 with 8dp top and 8dp bottom, the padding is 32px, so a measured height of
        // 200 stores 168. If the padding exceeds the height, the stored value goes negative.
        contentHeaderHeightPx.intValue =
            size.height - with(density) { padding.calculateTopPadding().plus(padding.calculateBottomPadding()).toPx() }.toInt()
    }
}
