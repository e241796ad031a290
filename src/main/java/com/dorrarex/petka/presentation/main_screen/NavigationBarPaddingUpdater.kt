/*
 * Size-change callback that sets the map's bottom padding to the part of the measured bar height
 * beyond the navigation-bar inset. Start, top and end padding are carried over unchanged on each
 * update.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class NavigationBarPaddingUpdater(
    private val layoutDirection: LayoutDirection,
    private val density: Density,
    private val mapPaddingValues: MutableState<PaddingValues>,
    private val navigationBarSizeInPx: Int
) : (IntSize) -> Unit {
    /**
     * The bottom value is replaced outright on each call, not accumulated. Example: a 96px bar
     * with a 48px inset at density 2 gives 24dp.
     */
    override fun invoke(size: IntSize) {
        val barSize = size.height
        // Start and end are resolved through layoutDirection so that their physical sides are
        // kept.
        mapPaddingValues.value = PaddingValues(
            start = mapPaddingValues.value.calculateStartPadding(layoutDirection),
            top = mapPaddingValues.value.calculateTopPadding(),
            end = mapPaddingValues.value.calculateEndPadding(layoutDirection),
            bottom = with(density) { (barSize - navigationBarSizeInPx).toDp() }
        )
    }
}
