package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import app.core.MeasureScope
import app.core.Placeable
import app.core.PlacementScope

/** Stacks the buttons top to bottom, aligned to the right edge and separated by [offset]. */
internal class RightAlignedPlacement(
    private val placeables: List<Placeable>,
    private val maxWidth: Int,
    private val measureScope: MeasureScope,
    private val offset: Float
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        var yPos = 0
        for (placeable in placeables) {
            // A button wider than maxWidth gets a negative x and sticks out past the left edge.
            PlacementScope.place(scope, placeable, maxWidth - placeable.width, yPos)
            // For example, maxWidth 300, widths 120 and 200, heights 40 and an offset of 8 px give
            // positions (180, 0) and (100, 48).
            yPos += measureScope.roundToPx(offset) + placeable.height
        }
    }
}
