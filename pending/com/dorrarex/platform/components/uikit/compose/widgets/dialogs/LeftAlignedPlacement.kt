package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import app.core.MeasureScope
import app.core.Placeable
import app.core.PlacementScope

/** Places the buttons in one row, left to right, separated by [offset]. */
internal class LeftAlignedPlacement(
    private val placeables: List<Placeable>,
    private val measureScope: MeasureScope,
    private val offset: Float
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        var xPos = 0
        for (placeable in placeables) {
            PlacementScope.place(scope, placeable, xPos, 0)
            // The offset is rounded to pixels on every step. For example, widths 100 and 80 with
            // an offset of 8 px give x = 0 and 108.
            xPos += measureScope.roundToPx(offset) + placeable.width
        }
    }
}
