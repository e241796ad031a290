package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

/** Places the buttons in one row, left to right, separated by [offset]. */
internal fun Placeable.PlacementScope.placeHorizontally(
    placeables: List<Placeable>,
    measureScope: MeasureScope,
    offset: Dp
) {
        var xPos = 0
        for (placeable in placeables) {
            placeable.place(xPos, 0)
            // The offset is rounded to pixels on every step. For example, widths 100 and 80 with
            // an offset of 8 px give x = 0 and 108.
            xPos += with(measureScope) { offset.roundToPx() } + placeable.width
        }
}
