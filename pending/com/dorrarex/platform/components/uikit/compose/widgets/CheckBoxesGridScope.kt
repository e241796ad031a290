/*
 * Lists six state and enabled pairs and passes their count to the grid scope's s. It also passes a
 * GridItemsContentType over GridItemsKeyVoid, which makes every content type null, and a
 * GridItemsContent that draws the pair at each index.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.ui.state.ToggleableState
import app.core.ComposableUtils

// Fills the grid with every combination of check box state and enabled flag.
internal object CheckBoxesGridScope : Function1<androidx.compose.foundation.lazy.grid.d, Unit> {
    override fun invoke(gridScope: androidx.compose.foundation.lazy.grid.d) {
        // The order fixes positions: index 2 is Indeterminate and enabled, index 5 is Off and
        // disabled.
        val listOf = listOf(
            ToggleableState.On to true,
            ToggleableState.On to false,
            ToggleableState.Indeterminate to true,
            ToggleableState.Indeterminate to false,
            ToggleableState.Off to true,
            ToggleableState.Off to false,
        )
        val composableMarker = ComposableUtils.composableMarker
        (gridScope as androidx.compose.foundation.lazy.grid.b).s(
            listOf.size,
            null,
            null,
            GridItemsContentType(GridItemsKeyVoid, listOf),
            androidx.compose.runtime.internal.a(699646206, GridItemsContent(listOf), true)
        )
    }
}
