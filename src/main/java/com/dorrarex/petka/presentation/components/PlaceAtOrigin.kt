/*
 * A placement block that places one already measured Placeable at offset (0, 0) within its parent.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.ui.layout.Placeable

internal class PlaceAtOrigin(private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(placementScope) {
            placeable.place(
                0x0,
                0x0,
            )
        }
    }
}
