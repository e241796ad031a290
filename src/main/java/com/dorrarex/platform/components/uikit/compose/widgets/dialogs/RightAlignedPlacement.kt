package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/** Stacks the buttons top to bottom, aligned to the right edge and separated by [offset]. */
internal fun Placeable.PlacementScope.placeVertically(
    placeables: List<Placeable>,
    maxWidth: Int,
    measureScope: MeasureScope,
    offset: Dp
) {
        var yPos = 0
        for (placeable in placeables) {
            // A button wider than maxWidth gets a negative x and sticks out past the left edge.
            placeable.place(maxWidth - placeable.width, yPos)
            // For example, maxWidth 300, widths 120 and 200, heights 40 and an offset of 8 px give
            // positions (180, 0) and (100, 48).
            yPos += with(measureScope) { offset.roundToPx() } + placeable.height
        }
}
